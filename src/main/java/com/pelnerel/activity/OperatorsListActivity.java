package com.pelnerel.activity;

/**
 * The operators of a bill type (a BBPS category or FASTag): OperatorsPDActivity's list, whose tap
 * opens DthActivity, the operator-driven bill form.
 */
public class OperatorsListActivity extends OperatorsPDActivity {
}

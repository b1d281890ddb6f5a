package com.pelnerel.model;

/**
 * Element type of DthActivity's operator list field, which nothing fills or reads.
 */
public class ItemData {
}

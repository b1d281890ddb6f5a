/*
 * Checks every generated view-binding class by listing the compiled classes in the databinding
 * folder and calling each class's static inflate(LayoutInflater) by reflection. Each call must
 * return a root view, and the number bound is pinned so a binding that disappears is noticed.
 */
package com.pelnerel.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;

import com.pelnerel.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /** Every binding class inflates its layout and finds each view it looks up, with its type. */
    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        // Layouts that use theme attributes need the app theme to inflate, so the inflater wraps
        // the application in AppTheme.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The path is relative to the working directory and points at the main build's compiled
        // classes.
        String[] names = new File("target/classes/com/pelnerel/databinding").list();
        Arrays.sort(names);
        int bound = 0;
        for (String name : names) {
            // Only files ending in "Binding.class" are inflated. Nested classes such as a
            // "$1.class" file do not match.
            if (!name.endsWith("Binding.class")) continue;
            Class<?> cls = Class.forName("com.pelnerel.databinding." + name.replace(".class", ""));
            try {
                ViewBinding binding = (ViewBinding) cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertTrue(name, binding.getRoot() != null);
                bound++;
            } catch (InvocationTargetException e) {
                // The reflective wrapper is removed, so the failure names the binding and shows
                // the real inflate error.
                throw new AssertionError(name + ": " + e.getCause(), e.getCause());
            }
        }
        // The count catches a binding whose layout was dropped, which the loop alone would not
        // notice.
        assertEquals(28, bound);
    }
}

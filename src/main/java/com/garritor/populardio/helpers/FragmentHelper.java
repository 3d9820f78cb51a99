/*
 * Wraps FragmentManager calls for adding, looking up and swapping the fragment in a container.
 * replaceFragment keys back-stack entries by the fragment's class name. That lets a later request
 * for the same class pop back to the existing entry instead of stacking a duplicate.
 */
package com.garritor.populardio.helpers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentHelper {
    /**
     * Adds without replacing and without a back-stack entry, so Back does not undo this load.
     */
    public static void loadFragment(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }

    public static Fragment getFragment(FragmentManager fragmentManager, int frameId) {
        return fragmentManager.findFragmentById(frameId);
    }

    public static void replaceFragment(AppCompatActivity activity, Fragment fragment, int frameId, String tag) {
        String backStateName = fragment.getClass().getName();
        FragmentManager manager = activity.getSupportFragmentManager();
        // With flags 0, this pops down to the most recent entry with this name and leaves it on
        // top; it returns false when no such entry exists.
        boolean fragmentPopped = manager.popBackStackImmediate(backStateName, 0);
        // A new transaction runs only when nothing was popped and no fragment already holds this
        // tag.
        if (!fragmentPopped && manager.findFragmentByTag(tag) == null) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.replace(frameId, fragment, tag);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // Uses the class name, the same name that the pop above searches for.
            ft.addToBackStack(backStateName);
            ft.commit();
        }
    }
}

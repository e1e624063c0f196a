/*
 * Ties listener wrappers to an Activity's lifecycle through a headless Fragment, found or added
 * under a fixed tag in the activity's FragmentManager. Each added listener is held weakly in the
 * fragment's list. When the fragment stops, every still-reachable listener is canceled and the
 * list is emptied. A static WeakHashMap caches the fragment per activity, so repeat lookups skip
 * the FragmentManager.
 */
package tasks;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import app.tasks.CancellableTask;

/**
 * Fragment used to manage the lifecycle of a task.
 */
public final class LifecycleFragment extends Fragment {
    /**
     * Weak keys let an entry drop once its Activity is collected, and the weak value keeps the
     * cache from holding the fragment alive.
     */
    public static final WeakHashMap<Activity, WeakReference<LifecycleFragment>> fragmentsByActivity =
            new WeakHashMap<>();
    public final List<WeakReference<CancellableTask<?>>> listeners = new ArrayList<>();

    /**
     * The framework recreates fragments through a public no-argument constructor.
     */
    public LifecycleFragment() {

    }

    @SuppressWarnings("deprecation")
    public static LifecycleFragment getOrCreateFragment(Activity activity) {
        WeakReference<LifecycleFragment> weakRef = fragmentsByActivity.get(activity);
        LifecycleFragment fragment;
        if (weakRef != null && weakRef.get() != null) {
            fragment = weakRef.get();
        } else {
            FragmentManager fragmentManager = activity.getFragmentManager();
            fragment = null;
            // If a fragment with the tag exists but has another class, the resulting
            // ClassCastException is logged, nothing is cached, and null is returned.
            try {
                fragment =
                        (LifecycleFragment) fragmentManager.findFragmentByTag(
                                "com.huawei.hmf.tasks.lifecycle_fragment_tag");
                if (fragment == null) {
                    fragment = createFragment(fragmentManager);
                }
                // If createFragment failed, a WeakReference to null is cached; the check at the
                // top treats it as missing, so the next call tries again.
                fragmentsByActivity.put(activity, new WeakReference<LifecycleFragment>(fragment));
            } catch (ClassCastException e) {
                Log.e("LifecycleCallbackFrg",
                        "found LifecycleCallbackFragment but the type do not match. " + e.getMessage());
            }
        }
        return fragment;
    }

    public static LifecycleFragment createFragment(FragmentManager fragmentManager) {
        LifecycleFragment fragment = null;
        try {
            fragment = new LifecycleFragment();
            // commitAllowingStateLoss commits even after the activity's state was saved. The add
            // runs asynchronously, so findFragmentByTag may not see the fragment yet, but the
            // cache returns it meanwhile.
            fragmentManager.beginTransaction().add(fragment, "com.huawei.hmf.tasks.lifecycle_fragment_tag")
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            Log.e("LifecycleCallbackFrg", "create fragment failed." + e.getMessage());
            fragment = null;
        }
        return fragment;
    }

    /**
     * Add a listener that is canceled when the fragment of the caller
     * activity stops.
     *
     * @param activity the activity to be associated to.
     * @param listener the listener to be added.
     */
    public static void addListener(Activity activity, CancellableTask<?> listener) {
        LifecycleFragment fragment = getOrCreateFragment(activity);
        // Without a fragment, the listener is not tied to the lifecycle and stays attached until
        // its task completes.
        if (fragment != null) {
            // onStop iterates this same list, so both paths lock on it.
            synchronized (fragment.listeners) {
                fragment.listeners.add(new WeakReference<CancellableTask<?>>(listener));
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        synchronized (this.listeners) {
            for (WeakReference<CancellableTask<?>> weakRef : this.listeners) {
                CancellableTask<?> task = weakRef.get();
                if (task != null) {
                    // cancel clears the wrapper's listener, so any callback scheduled after the
                    // stop is dropped.
                    task.cancel();
                }
            }
            // After clearing, later stops do not cancel these listeners again; anything registered
            // afterwards must be added anew.
            this.listeners.clear();
        }
    }
}

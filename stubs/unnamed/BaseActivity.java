// Stands in for androidx.activity.ComponentActivity.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * An activity with a lifecycle that observers can follow and a registry that launches requests
 * and routes their results back. The lifecycle reaches CREATED, STARTED and RESUMED after the
 * matching callback and steps back before onPause, onStop and onDestroy.
 */
public class BaseActivity extends Activity implements LifecycleSource, ViewModelStoreSource, SavedStateSource {
    public final LifecycleTracker lifecycleRegistry = new LifecycleTracker(this);
    public final AtomicInteger nextRequestCode = new AtomicInteger();
    public final ResultRegistry activityResultRegistry = new ResultRegistry(this);
    /** On API 33+, the system's back callback; it hands a back to onBackPressed. */
    private Object backInvokedCallback;

    @Override
    public LifecycleTracker getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 33) {
            // Always registers on API 33 and up, while ComponentActivity registers only while an
            // enabled callback exists.
            backInvokedCallback = BackInvokedHelper.registerCallback(BackInvokedHelper.getDispatcher(this), new BackHandlerTarget() {
                @Override
                public Object invoke() {
                    onBackPressed();
                    return kotlin.Unit.INSTANCE;
                }
            });
        }
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        if (backInvokedCallback != null) {
            BackInvokedHelper.unregisterCallback(BackInvokedHelper.getDispatcher(this), backInvokedCallback);
        }
        super.onDestroy();
    }

    /** A back press goes to the composition's shown dialog or innermost enabled back handler first. */
    @Override
    public void onBackPressed() {
        // Goes to BackHandlers, not to an OnBackPressedDispatcher as in ComponentActivity.
        if (!BackHandlers.dispatch(this)) {
            super.onBackPressed();
        }
    }

    /** Registers a request under a new key; its results go to callback while the activity is started. */
    public final ResultLauncher registerForActivityResult(ResultContract contract, kotlin.jvm.functions.Function1<Object, Object> callback) {
        // No lifecycle state check here, while ComponentActivity throws IllegalStateException if
        // this runs once the activity is started.
        String key = "activity_rq#" + nextRequestCode.getAndIncrement();
        activityResultRegistry.registerKey(key);
        LifecycleContainer container = activityResultRegistry.keyToContainers.get(key);
        if (container == null) {
            container = new LifecycleContainer(lifecycleRegistry);
        }
        ResultObserver observer = new ResultObserver(activityResultRegistry, key, callback, contract);
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        activityResultRegistry.keyToContainers.put(key, container);
        return new ResultLauncher(activityResultRegistry, key, contract, 0);
    }

    /** Routes a permission answer to the registry key that asked for it. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intent data = new Intent()
                .putExtra(ResultContract.EXTRA_PERMISSIONS, permissions)
                .putExtra(ResultContract.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        if (!activityResultRegistry.dispatchResult(requestCode, RESULT_OK, data)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** Routes an activity result to the registry key that started it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}

// Stand-in for MVVMHabit's BaseViewModel: an AndroidViewModel with its model, lifecycle onCreate and a finish event.
package me.goldze.mvvmhabit.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleEventObserver {
    protected M model;
    /** Observed by BaseActivity/BaseFragment, which finish their activity when it fires. */
    final MutableLiveData<Void> finishEvent = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    public void onCreate() {
    }

    public void finish() {
        // A plain MutableLiveData keeps this value, so an activity or fragment that observes it
        // later on the same view model is finished at once. The library sends finish through a
        // SingleLiveEvent, which delivers only once.
        finishEvent.setValue(null);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            onCreate();
        }
    }

    /** The view model of the class named as the second type argument of the view's superclass. */
    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> VM create(ViewModelStoreOwner view) {
        Type type = view.getClass().getGenericSuperclass();
        Class<?> cls = BaseViewModel.class;
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (args.length > 1 && args[1] instanceof Class) {
                cls = (Class<?>) args[1];
            }
        }
        return (VM) new ViewModelProvider(view).get((Class<BaseViewModel>) cls);
    }
}

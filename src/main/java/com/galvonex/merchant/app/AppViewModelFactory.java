/*
 * A single process-wide factory that builds every requested view model by reflection, passing the
 * stored Application to the model's public one-argument constructor. getInstance creates the
 * instance once, using double-checked locking on the volatile field. Later calls return that same
 * instance and ignore their argument.
 */
package com.galvonex.merchant.app;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates view models through their (Application) constructor.
 */
public class AppViewModelFactory implements ViewModelProvider.Factory {
    private static volatile AppViewModelFactory INSTANCE;
    private final Application mApplication;

    private AppViewModelFactory(Application application) {
        mApplication = application;
    }

    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application);
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // getConstructor finds only a public constructor that takes exactly one Application. A
            // class without one, an abstract class, or a constructor that throws all end in the
            // IllegalArgumentException below.
            return modelClass.getConstructor(Application.class).newInstance(mApplication);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName(), e);
        }
    }
}

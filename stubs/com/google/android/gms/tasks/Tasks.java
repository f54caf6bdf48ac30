package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stands in for play-services-tasks' Tasks: forResult gives a task completed with the value. */
public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<TResult>() {
            @Override
            public boolean isSuccessful() {
                return true;
            }

            @Override
            public TResult getResult() {
                return result;
            }

            @Override
            public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
                Task<TResult> task = this;
                new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(task));
                return this;
            }
        };
    }
}

// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions), which no registry serves:
// asks the platform for permissions (ActivityCompat.requestPermissions) and emits whether all were
// granted once the activity passes the answer to onRequestPermissionsResult.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;

/**
 * Unlike RxPermissions, which gets the answer through a headless fragment it adds itself, this
 * emits nothing until the activity forwards onRequestPermissionsResult; request codes run from 1
 * to 0xff00 and then wrap.
 */
public class RxPermissions {
    private final Activity activity;
    private final SparseArray<PublishSubject<Boolean>> pending = new SparseArray<>();
    private int lastRequestCode;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                boolean granted = true;
                for (String permission : permissions) {
                    granted &= ContextCompat.checkSelfPermission(activity, permission)
                            == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    return Observable.just(true);
                }
                PublishSubject<Boolean> answer = PublishSubject.create();
                lastRequestCode = lastRequestCode % 0xff00 + 1;
                pending.put(lastRequestCode, answer);
                ActivityCompat.requestPermissions(activity, permissions, lastRequestCode);
                return answer;
            }
        });
    }

    /** Called by the activity with the platform's answer. */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        PublishSubject<Boolean> answer = pending.get(requestCode);
        if (answer == null) {
            return;
        }
        pending.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        answer.onNext(granted);
        answer.onComplete();
    }
}

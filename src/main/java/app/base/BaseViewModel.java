/*
 * Gives view models data-binding change notification through BaseObservable.
 */
package app.base;

public class BaseViewModel extends androidx.databinding.BaseObservable {

    private io.reactivex.disposables.CompositeDisposable mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();
}

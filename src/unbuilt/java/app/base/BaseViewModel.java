package app.base;

public class BaseViewModel extends androidx.databinding.a_2 {

    /**
     * Created per view model instance and never shared between instances.
     */
    private Bi.a_2 mCompositeDisposable = new Bi.a_2();
}

package androidx.lifecycle;

/** The shrunk name of androidx.lifecycle.ViewModel. */
public abstract class N_2 extends ViewModel {
}

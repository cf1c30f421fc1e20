/*
 * Saved state for a suspended StorageConnection.readScope call: the flag, store and scope fields
 * keep its progress between resumptions.
 */
package app.storage;

public final class LoadContinuation extends A2.c_2 {

    public final StorageConnection owner;

    public Object result;

    public boolean flag;

    public int label;

    public StorageConnection store;

    public ReadScope scope;

    public LoadContinuation(StorageConnection this_, A2.c_2 $completion) {
        super($completion);
        owner = this_;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        // Sets the top bit of label, then re-enters readScope with a null first argument and this
        // same object.
        label |= Integer.MIN_VALUE;
        return owner.readScope(null, this);
    }
}

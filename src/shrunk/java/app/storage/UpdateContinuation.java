/*
 * Saved state for a suspended WriteScope.write call: left, right and current are kept between
 * resumptions.
 */
package app.storage;

import x3.C_2;
import x3.t_2;

public final class UpdateContinuation extends A2.c_2 {

    public final WriteScope owner;

    public Object result;

    public int label;

    public t_2 left;

    public t_2 right;

    public C_2 current;

    public UpdateContinuation(WriteScope this_, A2.c_2 $completion) {
        super($completion);
        owner = this_;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        // Sets the top bit of label, then re-enters write with a null first argument and this same
        // object.
        label |= Integer.MIN_VALUE;
        return owner.write(null, this);
    }
}

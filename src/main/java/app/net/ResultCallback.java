package app.net;

import androidx.lifecycle.d0_2;

import dh.l_2;

import ng.m_2;

public final class ResultCallback implements l_2 {
    public final int kind;
    public final d0_2 target;

    /**
     * Argument order differs from field order: target comes first.
     */
    public ResultCallback(d0_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object o) {
        // Both kinds hand the result to target.j, and m_2.a is returned either way.
        switch (kind) {
            case 0:
                eh.j.e(o, "result");
                this.target.j(o);
                break;
            default:
                eh.j.e(o, "result");
                target.j(o);
                break;

        }
        return m_2.a;
    }

}

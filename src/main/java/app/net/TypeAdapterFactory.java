package app.net;

import androidx.lifecycle.w0_2;

import app.callbacks.CallbackAdapter;

import net.talrarel.o0_2;

import hj.b_2;
import hj.k;
import hj.l_2;
import hj.u0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import jj.w_2;

import ng.m_2;

/**
 * Behaviour depends on kind: 0 wraps calls, 1 maps body types, any other kind handles Optional.
 */
public final class TypeAdapterFactory extends k {
    public final int kind;

    public TypeAdapterFactory(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public l_2 a(Type type) {
        switch (kind) {
            case 1:
                // Types whose raw class is o0_2 or a subtype get b_2.d. Everything else falls
                // through to super.
                return o0_2.class.isAssignableFrom(u0_2.h(type)) ? b_2.d : null;
        }
        return super.a(type);
    }

    @Override
    public final l_2 b(Type type, Annotation[] annotation, w0_2 retrofit) {
        switch (kind) {
            case 0:
                eh.j.e(type, "type");
                eh.j.e(annotation, "annotations");
                // Passes itself to retrofit.l, while the Optional path passes null.
                l_2 delegate = retrofit.l(this, type, annotation);
                return new CallbackAdapter(15, delegate);
            case 1:
                if (type == gi.u0_2.class) {
                    return u0_2.l(annotation, w_2.class) ? b_2.e : b_2.c;
                }
                if (type == Void.class) {
                    return b_2.g;
                }
                if (u0_2.b && type == m_2.class) {
                    return b_2.f;
                }
                // Null means this factory does not handle the type.
                return null;
        }
        Class<?> rawType = u0_2.h(type);
        if (rawType == Optional.class) {
            // Optional must carry a type argument, since a raw Optional fails this cast. Element 0
            // is the content type.
            Type contentType = u0_2.g(0, (ParameterizedType) type);

            l_2 delegate = retrofit.l(null, contentType, annotation);
            return new fj.g_2(19, delegate);
        }
        return null;
    }
}

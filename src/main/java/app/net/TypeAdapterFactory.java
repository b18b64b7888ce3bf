package app.net;

import app.callbacks.CallbackAdapter;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import kotlin.Unit;

/**
 * Behaviour depends on kind: 0 wraps calls, 1 maps body types, any other kind handles Optional.
 */
public final class TypeAdapterFactory extends Converter.Factory {
    public final int kind;

    public TypeAdapterFactory(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        switch (kind) {
            case 1:
                // Types whose raw class is RequestBody or a subtype get Retrofit's built-in
                // converter, first in its list. Everything else falls through to super.
                return RequestBody.class.isAssignableFrom(getRawType(type)) ? retrofit.converterFactories().get(0).requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit) : null;
        }
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotation, Retrofit retrofit) {
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(annotation, "annotations");
                // Passes itself to nextResponseBodyConverter, while the Optional path passes null.
                Converter delegate = retrofit.nextResponseBodyConverter(this, type, annotation);
                return new CallbackAdapter(15, delegate);
            case 1:
                // Retrofit's built-in converters, first in its list, stream or buffer a
                // ResponseBody, close a Void body and map a Unit body.
                if (type == ResponseBody.class || type == Void.class || type == Unit.class) {
                    return retrofit.converterFactories().get(0).responseBodyConverter(type, annotation, retrofit);
                }
                // Null means this factory does not handle the type.
                return null;
        }
        Class<?> rawType = getRawType(type);
        if (rawType == Optional.class) {
            // Optional must carry a type argument, since a raw Optional fails this cast. Element 0
            // is the content type.
            Type contentType = getParameterUpperBound(0, (ParameterizedType) type);

            Converter delegate = retrofit.nextResponseBodyConverter(null, contentType, annotation);
            // A null conversion result gives an empty Optional.
            return body -> Optional.ofNullable(delegate.convert(body));
        }
        return null;
    }
}

package app.audio.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.PageBinding;

import dh.q_2;

import eh.i_2;
import eh.j;

public final class ContentBindingInflater extends i_2 implements q_2 {

    /**
     * One shared instance; arity 3 matches a(inflater, parent, attachToParent), and the signature
     * string names the PageBinding.inflate overload it calls.
     */
    public static final ContentBindingInflater INSTANCE_INFLATER = new ContentBindingInflater(3, PageBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentUniversalContentBinding;",
            0);

    public ContentBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object a(Object arg0, Object arg1, Object arg2) {
        LayoutInflater inflater = (LayoutInflater) arg0;
        ViewGroup parent = (ViewGroup) arg1;
        // The attach flag is passed through unchanged.
        boolean attachToParent = (Boolean) arg2;
        j.e(inflater, "p0");
        return PageBinding.inflate(inflater, parent, attachToParent);
    }
}

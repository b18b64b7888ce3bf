/*
 * Implements FragmentTransitionImpl over u_2 objects and groups them in new a0_2 objects, whose
 * children sit in the list B. The methods type-check and clone objects and combine them through K
 * into nested groups. They also attach listeners, epicenter rects and a cancellation callback.
 * Some walk groups depth first to pass target views to each leaf's b and z, guided by the leaf's e
 * and f lists.
 */
package app.transition;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransitionImpl;

import app.transition.a0_2;
import app.transition.i_2;
import app.transition.j;
import app.transition.k;
import app.transition.l_2;
import app.transition.u_2;
import app.transition.y;

import java.util.ArrayList;

public class TransitionImpl extends FragmentTransitionImpl {
	@Override
	public final void a(View view, Object obj) {
		((u_2) obj).b(view);
	}

	/**
	 * Recurses into every child in a group's B. A leaf gets each view passed to b only when its e
	 * and f are both null or empty, so leaves with entries in either list are left alone. A null
	 * object does nothing.
	 */
	@Override
	public final void b(Object obj, ArrayList arrayList) {
		u_2 transition = (u_2) obj;
		if (transition == null) {
			return;
		}

		if (transition instanceof a0_2) {
			a0_2 set = (a0_2) transition;
			int transitionCount = set.B.size();
			for (int i = 0; i < transitionCount; i++) {
				u_2 childTransition;
				if (i < 0 || i >= set.B.size()) {
					childTransition = null;
				} else {
					childTransition = (u_2) set.B.get(i);
				}
				b(childTransition, arrayList);
			}
		} else if (FragmentTransitionImpl.isNullOrEmpty(transition.e)
				&& FragmentTransitionImpl.isNullOrEmpty(transition.f)) {
			int size = arrayList.size();
			for (int i = 0; i < size; i++) {
				transition.b((View) arrayList.get(i));
			}
		}
	}

	@Override
	public final void c(ViewGroup viewGroup, Object obj) {
		y.a(viewGroup, (u_2) obj);
	}

	@Override
	public final boolean e(Object obj) {
		return obj instanceof u_2;
	}

	@Override
	public final Object f(Object obj) {
		if (obj != null) {
			return ((u_2) obj).clone();
		}
		return null;
	}

	@Override
	public final Object i(Object obj, Object obj2, Object obj3) {
		u_2 transition = (u_2) obj;
		u_2 transition2 = (u_2) obj2;
		u_2 transition3 = (u_2) obj3;
		if (transition == null || transition2 == null) {
			if (transition != null) {
				transition2 = transition;
			}
		} else {
			a0_2 set = new a0_2();
			set.K(transition);
			set.K(transition2);
			set.C = false;
			transition2 = set;
		}
		if (transition3 != null) {
			a0_2 set = new a0_2();
			if (transition2 != null) {
				set.K(transition2);
			}
			set.K(transition3);
			return set;
		}
		return transition2;
	}

	@Override
	public final Object j(Object obj, Object obj2) {
		// Always returns a new a0_2, passing obj to K first only when it is present, then obj2.
		a0_2 set = new a0_2();
		if (obj != null) {
			set.K((u_2) obj);
		}
		set.K((u_2) obj2);
		return set;
	}

	@Override
	public final void k(Object obj, View view, ArrayList arrayList) {
		((u_2) obj).a(new j(view, arrayList));
	}

	@Override
	public final void l(Object obj, Object obj2,
			ArrayList arrayList, Object obj3, ArrayList arrayList2) {
		((u_2) obj).a(
				new k(this, obj2, arrayList, obj3, arrayList2));
	}

	@Override
	public final void m(View view, Object obj) {
		// A null view leaves the object untouched. Otherwise the view's on-screen bounds are
		// wrapped in an i_2 and given to D.
		if (view != null) {
			u_2 transition = (u_2) obj;
			Rect rect = new Rect();
			FragmentTransitionImpl.getBoundsOnScreen(view, rect);
			transition.D(new i_2(rect));
		}
	}

	@Override
	public final void n(Object obj, Rect rect) {
		((u_2) obj).D(new i_2(rect));
	}

	@Override
	public final void o(Object obj, n1.c_2 cancellationSignal,
			androidx.fragment.app.d_2 fragment) {
		u_2 transition = (u_2) obj;
		cancellationSignal.a(new a0.u_2(transition, 4, fragment));
		transition.a(new l_2(fragment));
	}

	@Override
	public final void p(Object obj, View view, ArrayList arrayList) {
		// obj must be an a0_2. Its f is rebuilt from each listed view plus its descendants, then
		// view itself. view is also appended to the caller's list before b walks the group.
		u_2 transitionSet = (a0_2) obj;
		ArrayList<View> currentTargets = transitionSet.f;
		currentTargets.clear();
        for (Object target : arrayList) {
            FragmentTransitionImpl.bfsAddViewChildren(currentTargets, (View) target);
        }
		currentTargets.add(view);
		arrayList.add(view);
		b(transitionSet, arrayList);
	}

	@Override
	public final void q(Object obj, ArrayList arrayList, ArrayList arrayList2) {
		// obj must be null or an a0_2, and its f is replaced by arrayList2 before the leaves are
		// walked.
		u_2 transitionSet = (a0_2) obj;
		if (transitionSet != null) {
			ArrayList<View> currentTargets = transitionSet.f;
			currentTargets.clear();
			currentTargets.addAll(arrayList2);
			handleTransitionTargets(transitionSet, arrayList, arrayList2);
		}
	}

	@Override
	public final Object r(Object obj) {
		if (obj == null) {
			return null;
		}
		a0_2 set = new a0_2();
		set.K((u_2) obj);
		return set;
	}

	/**
	 * Only leaves with an empty e are touched, and only when their f has the same size as views1
	 * and contains all of it. For those, each views2 view goes to b, then each views1 view goes to
	 * z from last to first. Example: f [A, B], views1 [B, A] and views2 [C] give b(C), z(A), z(B).
	 * A null views2 skips only the first loop.
	 */
	public final void handleTransitionTargets(Object obj, ArrayList views1,
			ArrayList views2) {
		u_2 transition = (u_2) obj;
		if (transition instanceof a0_2) {
			a0_2 set = (a0_2) transition;
			int transitionCount = set.B.size();
			for (int i = 0; i < transitionCount; i++) {
				u_2 childTransition;
				if (i < 0 || i >= set.B.size()) {
					childTransition = null;
				} else {
					childTransition = (u_2) set.B.get(i);
				}
				handleTransitionTargets(childTransition, views1, views2);
			}
		} else if (FragmentTransitionImpl.isNullOrEmpty(transition.e)) {
			ArrayList<View> currentTargets = transition.f;
			if (currentTargets.size() == views1.size()
					&& currentTargets.containsAll(views1)) {
				int size;
				if (views2 == null) {
					size = 0;
				} else {
					size = views2.size();
				}
				for (int j = 0; j < size; j++) {
					transition.b((View) views2.get(j));
				}
				for (int k = views1.size() - 1; k >= 0; k--) {
					transition.z((View) views1.get(k));
				}
			}
		}
	}
}

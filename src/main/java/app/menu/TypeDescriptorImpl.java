/*
 * Descriptor for a named structure with a fixed element count, built from the name, count, type
 * parameters and the element names and descriptors gathered in a PagerHolder. The accessors read
 * the arrays filled in the constructor. The kind is always KindF.kindE, and the type is never
 * nullable or inline. Equality compares the name, type parameters, element count and each element
 * descriptor's serial name and kind. The hash is computed once on first use and then reused.
 */
package app.menu;

import app.callbacks2.TaskRunner;
import app.note.edit.PreviewItem;
import app.tasks.PagerHolder;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import descriptors.IndexedDescriptor;
import descriptors.TypeUtils;

import iteration.IndexedIterable;
import iteration.IndexingIterator;

import lifecycle.LazyInitializer;

import app.network.MathUtils;

import kotlin.jvm.internal.Intrinsics;

import viewholders.EntryViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** @noinspection ALL */
public final class TypeDescriptorImpl implements TypeDescriptor, IndexedDescriptor {

    public final String serialName;

    public final int elementCount;
    /**
     * Distinct element names. Duplicates collapse, so names [a, b, a] give a set of two while
     * elementNames keeps all three.
     */
    public final HashSet indices;
    public final String[] elementNames;
    /**
     * Indexed by element position; equals and getElementDescriptor need at least elementCount
     * entries here.
     */
    public final TypeDescriptor[] elementDescriptors;
    public final TypeDescriptor[] typeParameters;
    /**
     * Holds the hash code that the LazyInitializer produces the first time hashCode is called.
     */
    public final Lazy hash;

    public TypeDescriptorImpl(String str, int i, List list, PagerHolder holder) {
        this.serialName = str;
        this.elementCount = i;

        ArrayList nameList = (ArrayList) holder.names;
        Intrinsics.checkNotNullParameter(nameList, "<this>");
        // The set is sized from the number of names, so filling it does not rehash.
        HashSet set = new HashSet(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(nameList, 12)));
        CollectionsKt.toCollection(nameList, set);
        indices = set;
        elementNames = (String[]) nameList.toArray(new String[0]);

        elementDescriptors = TypeUtils.toTypeArray((ArrayList) holder.descriptors);
        // the element lists and flags are read here but not kept
        List[] elementLists = (List[]) ((ArrayList) holder.elementLists).toArray(new List[0]);

        Intrinsics.checkNotNullParameter((ArrayList) holder.flags, "<this>");
        boolean[] flagValues = new boolean[((ArrayList) holder.flags).size()];
        int size = ((ArrayList) holder.flags).size();
        int index = 0;
        for (int position = 0; position < size; position++) {
            Object obj = ((ArrayList) holder.flags).get(position);
            // Unboxing throws NullPointerException if a flag entry is null.
            flagValues[index] = ((Boolean) obj).booleanValue();
            index++;
        }

        String[] nameArray = this.elementNames;
        Intrinsics.checkNotNullParameter(nameArray, "<this>");
        IndexedIterable indexedNames = new IndexedIterable(1, new TaskRunner(25, nameArray));
        ArrayList pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(indexedNames, 10));
        Iterator it = indexedNames.iterator();
        while (((IndexingIterator) it).iterator.hasNext()) {
            IndexedValue indexedValue = (IndexedValue) ((IndexingIterator) it).next();
            pairs.add(new Pair(indexedValue.value, indexedValue.index));
        }
        // the name-to-index map is built but not kept
        MapsKt.toMap(pairs);
        typeParameters = TypeUtils.toTypeArray(list);

        LazyInitializer initializer = new LazyInitializer(14, this);
        hash = LazyKt.lazy(initializer);
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final PreviewItem getKind() {
        // Every instance returns the same shared kind object, whatever its elements are.
        return KindF.kindE;
    }

    @Override
    public final int getElementsCount() {
        return elementCount;
    }

    @Override
    public final String getElementName(int i) {
        return elementNames[i];
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeDescriptorImpl)) {
            return false;
        }
        TypeDescriptorImpl typeDescriptor = (TypeDescriptorImpl) obj;
        // The element loop runs only when the names, the type parameter arrays (compared element
        // by element) and the counts all match.
        if (!serialName.equals(typeDescriptor.getSerialName()) || !Arrays.equals(typeParameters, ((TypeDescriptorImpl) obj).typeParameters) || elementCount != typeDescriptor.getElementsCount()) {
            return false;
        }
        for (int i = 0; i < elementCount; i++) {
            // Element names are not compared, only each element descriptor's serial name and kind,
            // so descriptors that differ only in element names are equal.
            if (!Intrinsics.areEqual(elementDescriptors[i].getSerialName(), typeDescriptor.getElementDescriptor(i).getSerialName()) || !Intrinsics.areEqual(elementDescriptors[i].getKind(), typeDescriptor.getElementDescriptor(i).getKind())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Set getIndices() {
        return indices;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final TypeDescriptor getElementDescriptor(int i) {
        return elementDescriptors[i];
    }

    @Override
    public final int hashCode() {
        // Kotlin's lazy computes the value on the first call and returns the stored Number
        // afterwards.
        return ((Number) hash.getValue()).intValue();
    }

    @Override
    public final String toString() {
        // Joins one entry per index in MathUtils.until(0, elementCount), separated by ", " and
        // wrapped in serialName( and ); EntryViewHolder renders each entry.
        return CollectionsKt.joinToString(MathUtils.until(0, elementCount), ", ", serialName.concat("("), ")", new EntryViewHolder(1, this), 24);
    }
}

/*
 * Holder for one static int array of 44 attribute identifiers, with no other members.
 */
package view.state;

public abstract class StyleableAttributes {

    /**
     * Entries are in ascending order, and an entry's position is the index at which its value
     * appears in a TypedArray obtained with this array.
     */
    public static final int[] attributes = new int[]{
            16842788,
            16842997,
            16843078,
            16843358,
            16843486,
            16843487,
            2130969079,
            2130969080,
            2130969082,
            2130969196,
            2130969197,
            2130969248,
            2130969254,
            2130969758,
            2130969928,
            2130969929,
            2130969930,
            2130969935,
            2130969936,
            2130969937,
            2130969938,
            2130969939,
            2130969940,
            2130969941,
            2130969943,
            2130969947,
            2130969948,
            2130969949,
            2130969956,
            2130969960,
            2130969961,
            2130969962,
            2130969967,
            2130969968,
            2130969969,
            2130969970,
            2130969971,
            2130970002,
            2130970004,
            2130970006,
            2130970010,
            2130970011,
            2130970012,
            2130970014
    };
}

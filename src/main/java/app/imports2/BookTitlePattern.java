package app.imports2;

import eh.p_2;

public abstract class BookTitlePattern {
    /**
     * Matches text wholly wrapped in 《 and 》 with at least one character inside, such as 《Title》.
     */
    public static final p_2 bookTitlePattern = new p_2("^《.+》$");
}

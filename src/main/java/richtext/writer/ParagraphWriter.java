/*
 * Writes nodes for one ParagraphContext, with the behaviour chosen by kind at construction; calls
 * share state through owner's cells, header and rowIndex. Kind 0 cuts the text written for a
 * wi.d_2 out of the shared StringBuilder into its own yf.f_2, moves the spans lying inside it, and
 * adds a Cell. Kinds 1 and 2 delegate to ParagraphContext.handleNode, and any other kind calls G
 * and resets rowIndex.
 */
package richtext.writer;

import app.tasks.w_2;

import bj.s_2;

import java.util.ArrayList;
import java.util.Iterator;

public final class ParagraphWriter implements yf.c_2 {
    // selects which node type this writer handles
    public final    int kind    ;
    public final ParagraphContext owner;

    public ParagraphWriter(ParagraphContext owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void a(w_2 holder, s_2 node)   {

        switch ( this.kind ) {
            case 0:
                {
                    wi.d_2 cellNode = (wi.d_2) node;
                    int start = holder.A();
                    holder.G(cellNode);

                    ArrayList cells;
                    // The list is created with capacity 2 on the first cell and reused after that.
                    if (this.owner.cells == null) {
                        this.owner.cells = new ArrayList(2);
                    }
                    cells = (ArrayList) this.owner.cells;
                    wi.c_2 alignment = cellNode.g;
                    int cellAlignment = 0;
                    // Ordinal 1 maps to 1 and ordinal 2 maps to 2; null or any other ordinal
                    // leaves 0.
                    if (alignment != null) {
                        int ordinal = alignment.ordinal();
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                cellAlignment = 2;
                            }
                        } else {
                            cellAlignment = 1;
                        }
                    }


                    yf.g_2 builder = (yf.g_2) holder.c;
                    StringBuilder sb = builder.a;
                    int length = sb.length();
                    yf.f_2 cellText = new yf.f_2(sb.subSequence(start, length));
                    // move the spans that lie inside the cell text onto the cell
                    Iterator it = builder.b.iterator();
                    // Only spans lying wholly between start and length move, shifted by start.
                    // With cell text at 10..15, a span at 11..13 becomes 1..3 on the cell and is
                    // removed from the builder's list.
                    while (it.hasNext()) {
                        yf.e_2  span = (yf.e_2) it.next();
                        // A null entry stops the scan and leaves any later spans in the list.
                        if (span == null) {
                            break;
                        }
                        int spanStart = span.b;
                        if (spanStart >= start) {
                            int spanEnd = span.c;
                            if (spanEnd <= length) {
                                cellText.setSpan(span.a, spanStart - start, spanEnd - start, 33);
                                it.remove();
                            }
                        }
                    }
                    // Removing the text from sb leaves it only in the Cell.
                    builder.a.replace(start, length, "");

                    cells.add(new Cell(cellAlignment, cellText));
                    // Each cell overwrites header, so the last cell's f value is the one that
                    // remains.
                    this.owner.header = cellNode.f;


                return;

                }
            case 1:
                ParagraphContext.handleNode(this.owner, holder,(wi.e_2) node);
                return;

            case 2:
                ParagraphContext.handleNode(this.owner, holder,(wi.f_2) node);
                return;

            default:
                holder.G((wi.b_2) node);
                // rowIndex goes back to 0 after G has run for the node.
                this.owner.rowIndex = 0;

                return;

        }

    }
}

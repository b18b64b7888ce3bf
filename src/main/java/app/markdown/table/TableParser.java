/*
 * Block parser for a pipe table whose header cells and per-column alignments are given at
 * construction. tryContinue accepts lines as long as each contains a pipe, and addLine stores
 * every line after the first. parseInlines then builds the tree: a TableHead with one header row,
 * followed by a TableBody of the stored rows. Each stored row is split by splitRow and parsed cell
 * by cell by the inline parser.
 */
package app.markdown.table;

import inlines.InlineParser;
import inlines.ParserState;

import nodes.Block;
import nodes.Node;

import parsers.AbstractBlockParser;

import results.ParseResult;

import java.util.ArrayList;
import java.util.Iterator;

import tables.ColumnAlignment;
import tables.TableBlock;
import tables.TableBody;
import tables.TableCell;
import tables.TableHead;
import tables.TableRow;

public final class TableParser extends AbstractBlockParser {
    public final TableBlock rowBuilder;
    /**
     * Per-column ColumnAlignment values, looked up by column index in createCell.
     */
    public final ArrayList headers;
    /**
     * Header cell texts; its size sets the column count of every row.
     */
    public final ArrayList columnAlignments;

    public final ArrayList rows;
    public boolean skipHeader;

    /**
     * Example: | a | b\|c | loses its leading pipe and yields the cells " a " and " b|c ".
     */
    public static ArrayList splitRow(CharSequence row) {
        String rowString = row.toString().trim();

        // split row string into cell strings
        if (rowString.startsWith("|")) {
            rowString = rowString.substring(1);
        }

        ArrayList cells = new ArrayList();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rowString.length(); i++) {
            final char c = rowString.charAt(i);
            switch (c) {
                case '\\':
                    if (i + 1 < rowString.length() && rowString.charAt(i + 1) == '|') {
                        // Pipe is special for table parsing. An escaped pipe doesn't result in a new cell, but is
                        // passed down to inline parsing as an unescaped pipe.
                        sb.append('|');
                        i++;
                    } else {
                        // Preserve backslash before other characters or at end of line.
                        sb.append('\\');
                    }
                    break;
                case '|':
                    cells.add(sb.toString());
                    sb.setLength(0);
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
        // Only non-empty trailing text becomes a cell, so a closing pipe adds no empty cell and an
        // empty row gives an empty list.
        if (sb.length() > 0) {
            cells.add(sb.toString());
        }
        return cells;
    }

    public TableParser(ArrayList headers, ArrayList columnAlignments) {
        rowBuilder = new TableBlock();
        rows = new ArrayList();
        skipHeader = true;

        this.headers = headers;
        this.columnAlignments = columnAlignments;
    }

    @Override
    public void addLine(CharSequence line) {
        // The first line after construction is dropped; the header text comes from the constructor
        // list instead.
        if (skipHeader) {
            skipHeader = false;
        } else {
            rows.add(line);
        }
    }

    @Override
    public Block getBlock() {
        return rowBuilder;
    }

    @Override
    public void parseInlines(InlineParser inlineParser) {
        final ArrayList columnAlignments = this.columnAlignments;
        final int columnCount = columnAlignments.size();
        TableHead head = new TableHead();
        Node node = head;
        rowBuilder.appendChild(node);

        TableRow headerRow = new TableRow();
        head.appendChild(headerRow);

        for (int i = 0; i < columnCount; i++) {
            TableCell cell = createCell((String) columnAlignments.get(i), i, inlineParser);
            cell.header = true;
            headerRow.appendChild(cell);
        }

        TableBody body = null;
        for (Iterator it = rows.iterator(); it.hasNext(); ) {
            CharSequence row = (CharSequence) it.next();

            ArrayList cellStrings = splitRow(row);

            TableRow tableRow = new TableRow();
            for (int i = 0; i < columnCount; i++) {
                // Rows are padded with empty cells up to columnCount, and cells beyond it are
                // dropped. For example, with 3 columns the row a|b gives a, b and an empty cell.
                String cellText = i < cellStrings.size() ? (String) cellStrings.get(i) : "";
                tableRow.appendChild(createCell(cellText, i, inlineParser));
            }

            // The body is created on the first stored row, so a table with no rows has only its
            // head.
            if (body == null) {
                body = new TableBody();
                rowBuilder.appendChild(body);
            }
            body.appendChild(tableRow);
        }
    }

    public TableCell createCell(String content, int columnIndex, InlineParser inlineParser) {
        TableCell cell = new TableCell();
        // Columns past the end of the alignment list keep the cell's default alignment.
        if (columnIndex < headers.size()) {
            cell.alignment = (ColumnAlignment) headers.get(columnIndex);
        }
        // Trimming keeps the spaces around pipes out of the inline parser.
        inlineParser.parse(content.trim(), cell);
        return cell;
    }

    @Override
    public ParseResult tryContinue(ParserState state) {
        // Any pipe, escaped or not, continues the table; returning null ends the block.
        if (state.line.toString().contains("|")) {
            return ParseResult.of(state.index);
        } else {
            return null;
        }
    }
}

// The kinds of StreamTextFilter that copy library internals and that nothing in the project creates, kept apart as they stood:
// the ConstraintSet XML parsing of loadConstraintSet that the class inlined from ConstraintLayout. The class in StreamTextFilter.java
// calls the real ConstraintSet.load instead; this class stays out of the build.
package app.reader;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import java.io.IOException;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParserException;

public final class StreamTextFilterLibraryKinds {
    /**
     * Reads the parser from its current event until END_DOCUMENT or the closing constraintset tag.
     * A start tag for Constraint, Guideline, Barrier or ConstraintOverride makes a new constraint;
     * child tags fill its parts. The matching end tag then stores the constraint in
     * constraintSet.c under constraint.a.
     */
    public void loadConstraintSet(Context context, XmlResourceParser parser) {
                try {
                    int eventType = parser.getEventType();
                    c1.h_2 constraint = null;
                    // 0 = START_DOCUMENT, 1 = END_DOCUMENT, 2 = START_TAG, 3 = END_TAG
                    parsing:
                    for (; eventType != 1; eventType = parser.next()) {
                        if (eventType != 0) {
                            if (eventType != 2) {
                                if (eventType == 3) {
                                    // End tag names are lowercased with Locale.ROOT, so both
                                    // "Constraint" and "constraint" match here while the casing
                                    // rules of the device locale have no effect. Start tags below
                                    // are matched with exact case.
                                    switch (parser.getName().toLowerCase(Locale.ROOT)) {
                                        case "guideline":
                                            break;
                                        case "constraint":
                                            break;
                                        case "constraintoverride":
                                            break;
                                        case "constraintset":
                                            // The closing constraintset tag ends the whole walk,
                                            // leaving the parser on that end tag.
                                            break parsing;
                                        // Any other end tag, such as that of Layout or Motion,
                                        // leaves the current constraint open for further child
                                        // tags.
                                        default:
                                            continue;
                                    }
                                    constraintSet.c.put(constraint.a, constraint);
                                    // Clearing the constraint here makes a later child tag outside
                                    // any constraint fail the null checks.
                                    constraint = null;
                                }
                            } else {
                                switch (parser.getName()) {
                                    case "Layout":
                                        // Child tags need an open constraint; without one the walk
                                        // stops with a RuntimeException that carries the parser's
                                        // line number.
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint "
                                                    + parser.getLineNumber());
                                        }
                                        constraint.d.a(context, Xml.asAttributeSet(parser));
                                        continue;
                                    case "Motion":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint "
                                                    + parser.getLineNumber());
                                        }
                                        constraint.c.a(context, Xml.asAttributeSet(parser));
                                        continue;
                                    case "ConstraintOverride":
                                        // Only ConstraintOverride passes true to c1.m_2.d;
                                        // Guideline, Barrier and Constraint pass false.
                                        constraint = c1.m_2.d(context, Xml.asAttributeSet(parser), true);
                                        continue;
                                    case "PropertySet":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint "
                                                    + parser.getLineNumber());
                                        }
                                        constraint.b.a(context, Xml.asAttributeSet(parser));
                                        continue;
                                    case "Transform":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint "
                                                    + parser.getLineNumber());
                                        }
                                        constraint.e.a(context, Xml.asAttributeSet(parser));
                                        continue;
                                    case "Guideline":
                                        constraint = c1.m_2.d(context, Xml.asAttributeSet(parser), false);
                                        // Guideline and Barrier reuse the same factory and then
                                        // set one field of the new constraint's d part: d.a to
                                        // true here, d.h0 to 1 for Barrier.
                                        constraint.d.a = true;
                                        continue;
                                    case "CustomMethod":
                                        // CustomMethod and CustomAttribute leave the switch to
                                        // reach the shared null check and c1.a_2.a, which reads
                                        // from the parser into constraint.f.
                                        break;
                                    case "Barrier":
                                        constraint = c1.m_2.d(context, Xml.asAttributeSet(parser), false);
                                        constraint.d.h0 = 1;
                                        continue;
                                    case "CustomAttribute":
                                        break;
                                    case "Constraint":
                                        constraint = c1.m_2.d(context, Xml.asAttributeSet(parser), false);
                                        continue;
                                    // Unknown start tags are skipped without touching the current
                                    // constraint.
                                    default:
                                        continue;
                                }
                                if (constraint == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint "
                                            + parser.getLineNumber());
                                }
                                c1.a_2.a(context, parser, constraint.f);
                            }
                        } else {
                            // On START_DOCUMENT the name is read and discarded.
                            parser.getName();
                        }
                    }
                } catch (XmlPullParserException e) {
                    // On a parse or read error the trace is printed and the method returns.
                    // Constraints stored before the error stay in constraintSet.c.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
    }
}

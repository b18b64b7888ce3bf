/*
 * Writes nodes of one type, chosen by kind at construction, through the holder passed to a(holder,
 * node); a node of another type fails its cast. Most kinds follow one sequence: v, take a start
 * from A, G on the node, C with the node and that start, then p. Some kinds drop v and p, or G.
 * Between these steps some kinds append characters to the StringBuilder in the a field of
 * holder.c, attach a span object, or store a value in the properties object holder.b before C
 * runs.
 */
package richtext.writer;

import androidx.lifecycle.w0_2;

import app.tasks.w_2;

import bj.j;
import bj.m_2;
import bj.n_2;
import bj.o_2;
import bj.q_2;
import bj.r_2;
import bj.s_2;
import bj.t_2;
import bj.u_2;
import bj.v_2;
import bj.y;

public final class NodeWriter implements yf.c_2 {

    // selects which node type this writer handles
    public final int kind;


    @Override
    public final void a(w_2 holder, s_2 node) {

        switch ( kind ) {
            // BlockSpan covers the range from the start read from A before G up to the
            // StringBuilder's length after G.
            case 0:
                {
                    wi.a_2 blockNode = (wi.a_2) node;
                    holder.v();
                    int blockStart = holder.A();
                    holder.G(blockNode);
                    BlockSpan span = new BlockSpan();
                    yf.g_2 builder = (yf.g_2) holder.c;

                    yf.g_2.c(builder, span, blockStart, builder.a.length());
                    holder.p(blockNode);
                    return;
                }
            // G is never called here; one U+00A0 character is the only text added between A and C.
            case 1:
                y breakNode = (y) node;
                holder.v();
                int breakStart = holder.A();
                ((yf.g_2) holder.c).a('\u00a0');
                holder.C(breakNode, breakStart);
                holder.p(breakNode);
                return;
            case 2:
                j levelNode = (j) node;

                holder.v();

                int levelStart = holder.A();
                holder.G(levelNode);

                // The property is stored after G and before C, the same order that cases 5, 6 and
                // 14 follow.
                zf.c_2.d.b((yf.b_2) holder.b, levelNode.f);
                holder.C(levelNode, levelStart);
                holder.p(levelNode);
                return;
            // Appends one plain space and makes no v, A, C or p call.
            case 3:
                v_2 spaceNode = (v_2) node;
                ((yf.g_2) holder.c).a(' ');

                return;
            case 4:

                holder.v();
                return;
            case 5:
                u_2 childNode = (u_2) node;
                // Example: for a u_2 whose parent's parent is a q_2 with f set, this flag becomes
                // true, v and p are skipped, and Boolean.TRUE is stored. With no parent, or with
                // any other grandparent, it stays false and the full sequence runs.
                boolean parentFlag = false;

                bj.a_2 parent=  (bj.a_2) childNode.a;

                // the flag comes from the grandparent when that is a q_2
                if (parent != null && (parent = (bj.a_2) parent.a) instanceof q_2) {
                    parentFlag = ((q_2) parent).f;
                }
                if (!parentFlag) {
                    holder.v();
                }
                int childStart = holder.A();
                holder.G(childNode);

                zf.c_2.f.b((yf.b_2) holder.b, Boolean.valueOf(parentFlag));
                holder.C(childNode, childStart);
                if (!parentFlag) {
                    holder.p(childNode);
                }


                return;
            // Like cases 7 and 8 there is no v or p, but textNode.f is stored before C.
            case 6:
                o_2 textNode = (o_2) node;
                int textStart = holder.A();
                holder.G(textNode);

                zf.c_2.e.b((yf.b_2) holder.b, textNode.f);
                holder.C(textNode, textStart);
                return;
            // Cases 7 and 8 run the same A, G, C sequence without v or p.
            case 7:
                bj.w_2 inlineNode = (bj.w_2) node;
                int inlineStart = holder.A();
                holder.G(inlineNode);
                holder.C(inlineNode, inlineStart);
                return;
            case 8:
                bj.g_2 groupNode = (bj.g_2) node;
                int groupStart = holder.A();
                holder.G(groupNode);
                holder.C(groupNode, groupStart);
                return;
            case 9:
                bj.b_2 containerNode = (bj.b_2) node;
                holder.v();
                int containerStart = holder.A();
                holder.G(containerNode);
                holder.C(containerNode, containerStart);
                holder.p(containerNode);
                return;

            // There is no G call. The node's f value is written framed by U+00A0 on each side: the
            // first two go through append on the StringBuilder, the last through the builder's
            // a(char).
            case 10:

                bj.d_2 literalNode = (bj.d_2) node;
                int literalStart = holder.A();
                yf.g_2 literalBuilder = (yf.g_2) holder.c;

                literalBuilder.a.append('\u00a0').append(literalNode.f);

                literalBuilder.a('\u00a0');
                holder.C(literalNode, literalStart);
                return;





            // Cases 11 and 12 both hand off to zf.a_2.j; case 12 passes null where case 11 passes
            // its node's i field.
            case 11:
                bj.h_2 targetNode = (bj.h_2) node;

                zf.a_2.j(holder, targetNode.i, targetNode.j, targetNode );

                return;

            case 12:
                n_2 referenceNode = (n_2) node;

                zf.a_2.j(holder, null , referenceNode.f, referenceNode );

                return;
            case 13:
                yf.g_2 spanBuilder = (yf.g_2) holder.c;
                m_2 spanNode = (m_2) node;
                w0_2 config = (w0_2) holder.a;

                // Without a factory for m_2, the node is only passed to G, and no start,
                // placeholder or span is recorded.
                ag.a_2 factory = ((m2.c_2) config.e).E(m_2.class);
                if (factory == null) {
                    holder.G(spanNode);
                    return;
                }
                int spanStart = holder.A();
                holder.G(spanNode);
                // keep a placeholder character when the node wrote no text
                if (spanStart == holder.A()) {
                    spanBuilder.a('\ufffc');
                }


                // All three properties are set on props before factory.a receives that same props
                // object, and the third is reset to null on every call.
                boolean insideLink = spanNode.a instanceof o_2;

                yf.b_2  props= (yf.b_2) holder.b;

                jg.b_2.a.b(props , spanNode.f);
                jg.b_2.b.b(  props , Boolean.valueOf(  insideLink  ));
                jg.b_2.c.b(  props , null);


                // The span from factory.a covers the start read before G up to the current length,
                // which includes the U+FFFC when one was added.
                yf.g_2.c(spanBuilder, factory.a(config, props), spanStart, spanBuilder.a.length());



                return;
            // An entry under a t_2 takes the parent's counter g and increments it, so with g at 1
            // the first entry stores 1 and the next stores 2. Any other parent produces a bullet
            // entry.
            case 14:

                r_2 entryNode = (r_2) node;
                    int entryStart = holder.A();
                    yf.b_2 listProps = (yf.b_2) holder.b;

                    holder.G(entryNode);
                    bj.a_2 entryParent = (bj.a_2) entryNode.a;

                    yf.d_2 typeProp  = zf.c_2.a;
                    if (entryParent instanceof t_2) {
                        t_2 orderedParent = (t_2) entryParent;
                        int number = orderedParent.g;
                        typeProp.b(listProps, zf.b_2.ORDERED);
                        zf.c_2.c.b(listProps, Integer.valueOf(number));
                        orderedParent.g = number + 1;
                    } else {
                        typeProp.b(listProps, zf.b_2.BULLET);
                        s_2  ancestor =   (bj.a_2) entryNode.a;
                        // count the r_2 nodes among the ancestors
                        int depth = 0;
                        // The walk starts at the entry's a and follows c(). For a chain holding
                        // two r_2 nodes, the stored depth is 2.
                        for (; ancestor != null; ancestor = ancestor.c()) {
                            if (ancestor instanceof r_2) {
                                depth++;
                            }
                        }
                        Integer depthValue = Integer.valueOf(depth);
                        zf.c_2.b.b(listProps, depthValue);
                    }
                    holder.C(entryNode, entryStart);
                    // v runs after C only when the entry's e is non-null.
                    if (entryNode.e != null) {
                        holder.v();
                        return;
                    }
                    return;

            // Any kind above 14 runs the full v, A, G, C, p sequence on the node as given, with no
            // cast.
            default:
                holder.v();
                int nodeStart = holder.A();
                holder.G(node);
                holder.C(node, nodeStart);
                holder.p(node);


        }

    }

     public NodeWriter( int k ) {

         kind = k;

    }
}

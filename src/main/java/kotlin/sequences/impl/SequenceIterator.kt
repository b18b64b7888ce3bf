/*
 * Iterates a GeneratorSequence or a SubSequence, depending on the constructor. For a generator,
 * index is a state flag, nextValue is the last value, and a null result ends iteration. For a
 * SubSequence, nextValue is the upstream iterator and index counts the elements taken from it.
 */
package kotlin.sequences.impl

class SequenceIterator : Iterator<Any?> {

    val kind:Int
    val source: Any
    // kind 0: -2 before the first value, -1 for unknown, 0 for done, 1 for continue
    // kind 1: number of elements consumed from the upstream iterator
    var index: Int

    var nextValue: Any?

    // 生成序列的迭代器
    constructor(sequence: GeneratorSequence) {
        this.kind = 0
        this.source = sequence
        this.index = -2
        this.nextValue = null
    }
    // 子序列的迭代器，nextValue 保存上游迭代器
    constructor(sequence: SubSequence) {
        this.kind = 1
        this.source = sequence
        this.nextValue = sequence.sequence.iterator()
        this.index = 0
    }

    fun computeNext() {
        source as GeneratorSequence
        // Valid only for the generator kind. State -2 calls the initial-value function; any other
        // state applies the next-value function to the previous value, which is non-null because a
        // null would have ended iteration.
        nextValue = if (index == -2) (source.getInitialValue as () -> Any?)() else (source.getNextValue as (Any?) -> Any?)(nextValue!!)
        index = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        when(kind){
            0->{
                if (index < 0) computeNext()
                return index == 1
            }
            else->{
                source as SubSequence
                val iterator = nextValue as Iterator<Any?>
                // E.g. startIndex 2, endIndex 5: the first call discards upstream elements 0 and
                // 1, then next returns elements 2, 3 and 4 and stops.
                while (index < source.startIndex && iterator.hasNext()) {
                    iterator.next()
                    index++
                }
                return index < source.endIndex && iterator.hasNext()
            }
        }
    }

    override fun next(): Any? {
        when(kind){
            0->{
                if (index < 0) computeNext()
                if (index == 0) throw NoSuchElementException()
                val result = nextValue
                // Resetting to -1 makes the following hasNext or next compute a new value, while
                // repeated hasNext calls without next do not advance.
                index = -1
                return result
            }
            else->{
                source as SubSequence
                val iterator = nextValue as Iterator<Any?>
                while (index < source.startIndex && iterator.hasNext()) {
                    iterator.next()
                    index++
                }
                if (index >= source.endIndex) throw NoSuchElementException()
                index++
                return iterator.next()
            }
        }
    }
}

package app.text.match

import app.text.match.c_2
import java.util.NoSuchElementException

public class MatchRangeIterator(@JvmField public val sequence: c_2) : Iterator<IntRange> {
  @JvmField
  public var range: IntRange? = null

  @JvmField
  public var matchCount: Int = 0

  /**
   * -1 means not yet computed, 0 means finished, 1 means range holds the next result.
   */
  @JvmField
  public var nextState: Int = -1

  @JvmField
  public var position: Int = 0

  /**
   * The start is clamped to 0..length, so an out-of-range start never begins negative.
   */
  @JvmField
  public var nextIndex: Int = sequence.b.coerceIn(0, sequence.a.length)

  init {
    this.position = this.nextIndex
  }

  public fun calcNext() {
    if (this.nextIndex < 0) {
      this.nextState = 0
      this.range = null
    } else {
      val limit: Int = this.sequence.c
      // With a positive limit at most limit ranges are produced, the last one covering the rest of
      // the text; limit 2 on "a,b,c" split at commas gives "a" and "b,c".
      if (limit > 0) {
        this.matchCount++
        if (this.matchCount >= limit) {
          this.range = IntRange(this.position, this.sequence.a.lastIndex)
          this.nextIndex = -1
          this.nextState = 1
          return
        }
      }

      // Only an empty match at the very end pushes nextIndex past the length; the remaining text
      // is then emitted once.
      if (this.nextIndex > this.sequence.a.length) {
        this.range = IntRange(this.position, this.sequence.a.lastIndex)
        this.nextIndex = -1
      } else {
        val match = this.sequence.d.invoke(this.sequence.a, this.nextIndex) as Pair<*, *>?
        if (match == null) {
          this.range = IntRange(this.position, this.sequence.a.lastIndex)
          this.nextIndex = -1
        } else {
          val index: Int = (match.first as Number).toInt()
          val length: Int = (match.second as Number).toInt()
          // The range is the text between the previous match's end and this match's start.
          this.range = this.position until index
          this.position = index + length
          // an empty match advances the search by one to avoid matching the same place again
          this.nextIndex = this.position + if (length == 0) 1 else 0
        }
      }

      this.nextState = 1
    }
  }

  override operator fun hasNext(): Boolean {
    if (this.nextState == -1) {
      this.calcNext()
    }

    return this.nextState == 1
  }

  override operator fun next(): IntRange {
    if (this.nextState == -1) {
      this.calcNext()
    }

    if (this.nextState == 0) {
      throw NoSuchElementException()
    } else {
      val result: IntRange = this.range as IntRange
      this.range = null
      this.nextState = -1
      return result
    }
  }
}

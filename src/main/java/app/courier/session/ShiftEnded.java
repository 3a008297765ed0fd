/*
 * Sync outcome meaning the shift ended, carrying an optional summary; equality and hash follow the
 * summary, and a null summary hashes to 0.
 */
package app.courier.session;

import kotlin.jvm.internal.Intrinsics;

import com.zalnonor.kurye.domain.ShiftSummary;

public final class ShiftEnded extends SyncResult {
   public final ShiftSummary summary;

   public ShiftEnded(ShiftSummary summary) {
      // There is no null check, so unlike the message-carrying results, the summary may be null.
      this.summary = summary;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ShiftEnded) {
            ShiftEnded ended = (ShiftEnded)other;
            if (Intrinsics.areEqual(this.summary, ended.summary)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      ShiftSummary summary = this.summary;
      int hash;
      if (summary == null) {
         hash = 0;
      } else {
         hash = summary.hashCode();
      }

      // This equals summary.hashCode() for a non-null summary, so instances with equal summaries
      // land in the same bucket.
      return hash;
   }

   @Override
   public final String toString() {
      // The text starts with Ended rather than ShiftEnded.
      return "Ended(summary=" + this.summary + ")";
   }
}

/*
 * Three stateless action results that are told apart only by identity, since no equals is declared
 * here.
 */
package app.courier.session;

public final class ShiftStateConstants extends ActionResult {
   public static final ShiftStateConstants ACTIVE = new ShiftStateConstants();
   public static final ShiftStateConstants IDLE = new ShiftStateConstants();
   public static final ShiftStateConstants DONE = new ShiftStateConstants();
}

/*
 * Exception carrying an integer error code beside its message; the message-only constructor sets
 * the code to -1.
 */
package unnamed;

public final class ErrorCodeException extends BaseException {
   /**
    * Fixed at construction; -1 when no code is given.
    */
   public final int errorCode;

   public ErrorCodeException(int errorCode, String s) {
      super(s);
      this.errorCode = errorCode;
   }

   public ErrorCodeException(int errorCode, String s, ErrorCodeException e) {
      super(s, e);
      this.errorCode = errorCode;
   }

   public ErrorCodeException(int errorCode, String s, int i) {
      super(s);
      this.errorCode = errorCode;
   }

   public ErrorCodeException(String s){
      super(s);
      this.errorCode = -1;
   }
}

package app.core.common.ui.edit.editor.model;

/**
 * Holds a job's type, code, message and finished/cancelled flags.
 */
public class JobState {

   public boolean finished;
   public boolean cancelled;
   public int code;
   public int type;
   public String message;


   public JobState() { }


   /**
    * @return The job type
    */
   public int getType() { return this.type; }

   /**
    * @return The job code
    */
   public int getCode() { return this.code; }

   /**
    * @return The finished flag
    */
   public boolean isFinished() { return this.finished; }

   /**
    * @return The cancelled flag
    */
   public boolean isCancelled() { return this.cancelled; }

   /**
    * @return The message
    */
   public String getMessage() { return this.message; }


   /**
    * @param newType The job type to set
    */
   public void setType(final int newType) { this.type = newType; }

   /**
    * @param status The finished flag to set
    */
   public void setFinished(final boolean status) { this.finished = status; }

   /**
    * @param status The cancelled flag to set
    */
   public void setCancelled(final boolean status) { this.cancelled = status; }

   /**
    * @param newCode The code to set
    */
   public void setCode(final int newCode) { this.code = newCode; }

   /**
    * @param newMessage The message to set
    */
   public void setMessage(final String newMessage) { this.message = newMessage; }
}

/*
 * Consumer that casts each object it receives to TaskSubmitter and submits a LoggingTask built
 * from the stored SubmissionLogger.
 */
package unnamed;

public final class SubmitLoggerCallback implements ResultConsumer {
    public final SubmissionLogger logger;

    public SubmitLoggerCallback(SubmissionLogger submissionLogger) {
        this.logger = submissionLogger;
    }

    @Override
    public final void accept(Object obj) {
        ((TaskSubmitter) obj).submit(LoggingTask.of(this.logger));
    }
}

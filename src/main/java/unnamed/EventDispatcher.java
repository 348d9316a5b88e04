/*
 * Routes one log call to a LogWriter taken from the logging context's service log. The writer is
 * picked by level and, for errors and warnings, by source and owner, and the message is then
 * forwarded with up to three arguments.
 */
package unnamed;

import java.util.List;

public final class EventDispatcher {
    public final LoggingContext dispatcher;

    public EventDispatcher(LoggingContext loggingContext) {
        this.dispatcher = loggingContext;
    }

    /**
     * level is 1-based: 1 verbose, 2 error, 4 debug, 5 warning, and anything else info. Error and
     * warning pick the service, ownerless or plain writer.
     */
    public final void dispatch(int level, String str, List<?> list, boolean fromService, boolean hasOwner) {
        LogWriter writer;
        int i2 = level - 1;
        if (i2 == 0) {
            writer = this.dispatcher.service.getLog().verbose;
        } else if (i2 != 1) {
            // Level 3 gives i2 2, which fails both the 3 and 4 checks and lands on info. For
            // warnings, as for errors, fromService wins before hasOwner is looked at.
            writer = i2 != 3 ? i2 != 4 ? this.dispatcher.service.getLog().info : fromService ? this.dispatcher.service.getLog().serviceWarning : !hasOwner ? this.dispatcher.service.getLog().ownerlessWarning : this.dispatcher.service.getLog().warning : this.dispatcher.service.getLog().debug;
        } else if (fromService) {
            writer = this.dispatcher.service.getLog().serviceError;
        } else {
            writer = !hasOwner ? this.dispatcher.service.getLog().ownerlessError : this.dispatcher.service.getLog().error;
        }
        // Only lists of one, two or three items are passed on; an empty list or one of four or
        // more logs the message alone, without arguments.
        int size = list.size();
        if (size == 1) {
            writer.log(str, list.get(0));
        } else if (size != 2) {
            if (size != 3) {
                writer.log(str);
            } else {
                writer.log(str, list.get(0), list.get(1), list.get(2));
            }
        } else {
            writer.log(str, list.get(0), list.get(1));
        }
    }
}

// Stand-in for the internals of an analytics/measurement library and of a data transport: the
// session, preference, logging and event types that EventDispatcher, InitializableBase,
// PreferenceLongValue, SetSessionTask, PriorityEvent and TransportClientInfo touch, and the plain
// callback and value types of the smaller internals of unnamed/. Nothing is measured or sent.
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicInteger;

// EventDispatcher
final class LoggingContext {
    Service service;

    static final class Service {
        Writers getLog() {
            return null;
        }
    }

    static final class Writers {
        LogWriter verbose, debug, info, warning, serviceWarning, ownerlessWarning, error, serviceError, ownerlessError;
    }
}

final class LogWriter {
    void log(String message) {
    }

    void log(String message, Object first) {
    }

    void log(String message, Object first, Object second) {
    }

    void log(String message, Object first, Object second, Object third) {
    }
}

// InitializableBase
final class AppSession {
    int componentCount;
    AtomicInteger initializedCount;
}

abstract class SessionComponent {
    AppSession session;

    SessionComponent(AppSession session) {
        this.session = session;
    }
}

// PreferenceLongValue
interface PreferenceStore {
    SharedPreferences getPreferences();
}

final class ArgumentChecks {
    /**
     * Lets a null or empty string through here, where Play services' checkNotEmpty throws
     * IllegalArgumentException.
     */
    static void checkNotEmpty(String value) {
    }
}

// SetSessionTask
final class SessionOwner {
    Service service;

    static final class Service {
        Env runtime;

        Config getConfig() {
            return null;
        }

        void setSession(String name, SessionInfo info) {
        }
    }

    static final class Config {
        boolean isEnabled(String key, FeatureFlag flag) {
            return false;
        }
    }

    static final class Env {
        SessionTracker getSessionTracker() {
            return null;
        }
    }
}

final class SessionInfo {
    SessionInfo(String value, String appInstanceId, long timestamp) {
    }
}

final class SessionTracker {
    String currentName;

    void checkState() {
    }

    void setSession(String name, SessionInfo info) {
    }
}

// PriorityEvent, TransportClientInfo
abstract class BaseEvent<T> {
    abstract Integer getCode();

    abstract T getPayload();

    abstract EventPriority getPriority();
}

final class EventPriority {}

abstract class AndroidClientDetails {}

// The smaller internals: LogListener, ContextHolder, DeferredFlushTask, NoOpRunnable, NoOpTask,
// TextRenderer, ThrowingConsumer, ThrowingTask, WrappedSettings, ProxyBase, PendingActionRunner
final class LogSource {}
final class OwnerContext {}
final class TaskOwner {}
final class TextSpec {}

interface CompletionCallback {
    void onComplete();
}

final class FlushableBuffer {
    Object pending;

    void flush(Object pending) {
    }
}

final class SchedulerState {
    static final SchedulerState INSTANCE = new SchedulerState();
}

interface IndexedConsumer {
    void accept(int index, Object value);
}

interface IndexedValueSink {
    void accept(int index, Object value);
}

final class TaskException extends Exception {}

interface SettingsDelegate {
    boolean isEnabled();

    void setEnabled(boolean enabled);
}

final class SettingsException extends Exception {
    SettingsException(Throwable cause) {
        super(cause);
    }
}

class ProxyParent {}
interface ProxyContract {}

final class ActionOwner {
    PendingAction pendingAction;
}

interface PendingAction {}

interface DeferredAction extends PendingAction {
    void execute();
}

// SingletonHolder
final class SharedInstance {}

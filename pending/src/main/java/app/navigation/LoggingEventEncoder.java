/*
 * Turns one logging event into a byte array in one of two parallel modes chosen by the
 * constructor: mode 0 wraps a LogEvent with an EventBuilder, and mode 1 wraps a ProtoLogEvent with
 * a LogEventBuilder. toBytes first copies the builder's flags into a new sub-object stored back
 * into the source event. It then encodes the whole event, either through a config-driven encoder
 * or as key-sorted JSON text in UTF-8. getName reads from that same sub-object, so its answer can
 * change after toBytes runs.
 */
package app.navigation;

import app.codec.CodecInit;
import app.codec.EventConstants;
import app.codec.ProtoAdapter;
import app.codec.ProtoCollector;
import app.codec.ProtoLogEvent;
import app.codec.ProtoPayload;
import app.common.Checks;
import app.config.MultipartHelper;
import app.events.EventBuilder;
import app.json.JsonEncoderConfig;
import app.json.JsonWriter;
import app.logging.LogEventBuilder;
import app.proto.JsonEncoder;
import app.registry.EncoderRegistry;
import app.wire.ProtoEncoder;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LoggingEventEncoder {
    /**
     * Holds an EventBuilder in mode 0 and a LogEventBuilder in mode 1; toBytes casts it by mode,
     * so it must stay in step with source.
     */
    public Object builder;
    /**
     * Set only to 0 or 1 by the constructors; both switches treat any value other than 0 as mode
     * 1.
     */
    public final int mode;
    public final Object source;
    public final int sampleRate;

    public LoggingEventEncoder(LogEvent logEvent, int sampleRate) {
        this.mode = 0;
        this.builder = new EventBuilder();
        this.source = logEvent;
        ProtoInit.initialize();
        this.sampleRate = sampleRate;
    }

    public LoggingEventEncoder(ProtoLogEvent protoLogEvent, int sampleRate) {
        this.mode = 1;
        this.builder = new LogEventBuilder();
        this.source = protoLogEvent;
        CodecInit.initialize();
        this.sampleRate = sampleRate;
    }

    /**
     * Returns the sub-object's name, or "NA" when the sub-object is absent or its name is null or
     * empty; for example, a mode 1 payload whose name is "" yields "NA".
     */
    public final String getName() {
        String name;
        int mode = this.mode;
        String NAME = "NA";
        boolean z = false;

        switch (mode) {
            case 0:
                LogEvent logEvent = (LogEvent) this.source;
                // A null source fails here with NullPointerException rather than yielding "NA".
                logEvent.getClass();
                ClientLogEvent clientLogEvent = logEvent.clientEvent;
                if (clientLogEvent != null) {
                    int eventTag = NetworkEvent.TAG;
                    String name2 = clientLogEvent.name;
                    if (name2 != null && !name2.isEmpty()) {
                        z = true;
                    }
                    if (z) {
                        Checks.requireNonEmpty(name2);
                        NAME = name2;
                    }
                }

                name = NAME;
                return name;

            default:
                ProtoLogEvent protoLogEvent = (ProtoLogEvent) this.source;
                protoLogEvent.getClass();
                ProtoPayload payload = protoLogEvent.payload;
                if (payload != null) {
                    int payloadTag = EventConstants.TAG;
                    String name3 = payload.name;
                    if (name3 != null && !name3.isEmpty()) {
                        z = true;
                    }
                    if (z) {
                        Checks.requireNonEmpty(name3);
                        NAME = name3;
                    }
                }

                name = NAME;
                return name;
        }
    }

    /**
     * A bool of 0 sets enabled to true and takes the JSON text path; any other value sets enabled
     * to false and takes the config-driven encoder path.
     */
    public final byte[] toBytes(int bool) {
        Object logEvent;
        byte[] bytes = null;
        int mode = this.mode;
        switch (mode) {
            case 0:
                boolean z;
                Object sbuilder = this.builder;
                // bool ^ 1 equals 1 only when bool is 0; 1 gives 0 and 2 gives 3, so both leave
                // the flag false.
                if (1 == (bool ^ 1)) {
                    z = true;
                } else {
                    z = false;
                }
                ((EventBuilder) sbuilder).enabled = z;
                ((EventBuilder) this.builder).enforced = Boolean.FALSE;
                LogEvent logEvent2 = (LogEvent) this.source;

                // Replaces the source's client event on every call, which also changes what
                // getName returns from then on.
                logEvent2.clientEvent = new ClientLogEvent((EventBuilder) this.builder);

                try {
                    ProtoInit.initialize();
                    MultipartHelper DEFAULT = MultipartHelper.DEFAULT;
                    if (bool != 0) {
                        logEvent = this.source;

                        ((LogEvent) logEvent).getClass();
                        LogEventAdapter adapter = new LogEventAdapter((LogEvent)
                                logEvent);
                        ConfigCollector configCollector = new ConfigCollector();
                        DEFAULT.configure(configCollector);
                        // The collected type and field config maps are copied into new HashMaps,
                        // so the encoder does not share the collector's maps.
                        bytes = new JsonEncoder(new HashMap(configCollector.typeConfigs),
                                new HashMap(configCollector.fieldConfigs),
                                configCollector.defaultValue, 1).encode(adapter);
                    } else {
                        logEvent = this.source;

                        ((LogEvent) logEvent).getClass();
                        LogEventAdapter adapter2 = new LogEventAdapter((LogEvent)
                                logEvent);
                        JsonEncoderConfig jsonEncoderConfig = new JsonEncoderConfig();
                        DEFAULT.configure(jsonEncoderConfig);
                        // sortKeys is forced on after configure, overriding the default
                        // configuration, so keys are written in sorted order.
                        jsonEncoderConfig.sortKeys = true;
                        StringWriter stringWriter = new StringWriter();
                        try {
                            JsonWriter jsonWriter = new JsonWriter(stringWriter, jsonEncoderConfig.indent, jsonEncoderConfig.newline, jsonEncoderConfig.separator, jsonEncoderConfig.sortKeys);
                            jsonWriter.write(adapter2);
                            jsonWriter.finish();
                            jsonWriter.out.flush();
                        } catch (IOException ignored) {
                        }

                        // getBytes(String) declares UnsupportedEncodingException even for UTF-8,
                        // and the outer catch rewraps it as UnsupportedOperationException.
                        bytes = stringWriter.toString().getBytes("utf-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
                }

                return bytes;

            // Mode 1 mirrors mode 0 with the proto types: the payload replaces the client event,
            // CodecInit and EncoderRegistry.DEFAULT replace ProtoInit and MultipartHelper.DEFAULT,
            // and the non-zero path uses ProtoEncoder.
            default:

                ((LogEventBuilder) this.builder).enabled = 1 == (bool ^ 1);
                ((LogEventBuilder) this.builder).enforced = Boolean.FALSE;
                ((ProtoLogEvent) this.source).payload = new ProtoPayload((LogEventBuilder)
                        this.builder);
                try {
                    CodecInit.initialize();
                    EncoderRegistry encoderRegistry = EncoderRegistry.DEFAULT;
                    if (bool != 0) {
                        int b = 2;
                        Object obj = this.source;
                        ((ProtoLogEvent) obj).getClass();
                        ProtoAdapter jElement = new ProtoAdapter((ProtoLogEvent)
                                obj);
                        ProtoCollector config = new ProtoCollector();
                        encoderRegistry.configure(config);
                        // Built from copies of the collected config maps, as in the mode 0 path.
                        bytes = new ProtoEncoder(new HashMap(config.typeConfigs), new HashMap(config.fieldConfigs), config.defaultValue, b).encode(jElement);
                    } else {
                        logEvent = this.source;
                        ((ProtoLogEvent) logEvent).getClass();
                        ProtoAdapter protoAdapterElement = new ProtoAdapter((ProtoLogEvent)
                                logEvent);
                        JsonEncoderConfig jsonEncoderConfig = new JsonEncoderConfig();
                        encoderRegistry.configure(jsonEncoderConfig);
                        // Keys are sorted here too, so both modes write JSON under the same
                        // ordering rule.
                        jsonEncoderConfig.sortKeys = true;
                        StringWriter stringWriter2 = new StringWriter();
                        try {
                            JsonWriter jsonWriter = new JsonWriter(stringWriter2, jsonEncoderConfig.indent, jsonEncoderConfig.newline, jsonEncoderConfig.separator, jsonEncoderConfig.sortKeys);
                            jsonWriter.write(protoAdapterElement);
                            jsonWriter.finish();
                            jsonWriter.out.flush();
                        } catch (IOException ignored) {
                        }

                        bytes = stringWriter2.toString().getBytes("utf-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
                }

                return bytes;
        }
    }
}

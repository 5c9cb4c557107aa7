package valvoria.utils.serializationutils;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Serves only as a namespace grouping the Joda DateTime serializers.
 */
public interface DateTimeSerializationUtils {

    /**
     * Writes a DateTime as its epoch milliseconds, a JSON number.
     */
    public static final class DateTimeAsEpochSerializer extends StdSerializer<DateTime> {

        public DateTimeAsEpochSerializer() {
            super(DateTime.class);
        }

        @Override
        public void serialize(DateTime value, JsonGenerator gen, SerializerProvider provider) throws IOException {
            gen.writeNumber(value.getMillis());
        }

    }

    /**
     * Reads epoch milliseconds back into a DateTime in UTC, whatever the machine's zone.
     */
    public static final class DateTimeFromEpochDeserializer extends StdDeserializer<DateTime> {

        public DateTimeFromEpochDeserializer() {
            super(DateTime.class);
        }

        @Override
        public DateTime deserialize(JsonParser parser, DeserializationContext context) throws IOException {
            return new DateTime(parser.getLongValue(), DateTimeZone.UTC);
        }

    }

}

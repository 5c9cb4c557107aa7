package orders_dtos.orders.iddefinitions;

import com.fasterxml.jackson.annotation.JsonValue;

import lombok.NonNull;
import lombok.Value;

/**
 * Serves only as a namespace grouping the OTL ids; each travels in JSON as a plain string.
 */
public interface OTLIdDefinitions {

    @Value
    public static class OTLId {

        @JsonValue @NonNull String id;

    }

}

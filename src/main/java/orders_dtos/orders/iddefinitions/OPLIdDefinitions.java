package orders_dtos.orders.iddefinitions;

import com.fasterxml.jackson.annotation.JsonValue;

import lombok.NonNull;
import lombok.Value;

/**
 * Serves only as a namespace grouping the OPL ids; each travels in JSON as a plain string.
 */
public interface OPLIdDefinitions {

    @Value
    public static class OPLId {

        @JsonValue @NonNull String id;

    }

    @Value
    public static class UserOPLId {

        @JsonValue @NonNull String id;

    }

}

/*
 * Immutable value types carry an OPL record and the order items under it, with their quantities,
 * to and from JSON. OPLToOrderDetails holds identifiers, product and buyer strings, and a list of
 * OrderItemAndQtyDetailsDTO entries. Jackson reads each type through its Lombok builder, so JSON
 * values pass through the builder methods and then the constructor's null checks. When writing,
 * null fields are left out, and delivery dates go out as epoch values.
 */
package valvoria.orders;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import lombok.AccessLevel;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import valvoria.utils.serializationutils.DateTimeSerializationUtils;

import orders_dtos.orders.iddefinitions.OPLIdDefinitions;
import orders_dtos.orders.iddefinitions.OTLIdDefinitions;
import orders_dtos.orders.iddefinitions.OrderItemIdDefinitions;
import orders_dtos.orders.orderhash.OrderHashDTOs;
import orders_dtos.orders.orderstatus.OrderStatusDTOs;

import org.joda.time.DateTime;

public interface OPLDetailsDTOs {

    @EqualsAndHashCode
    @FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
    @Getter
    @ToString
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = OPLToOrderDetails.OPLToOrderDetailsBuilder.class)
    public static final class OPLToOrderDetails {

        @NonNull OPLIdDefinitions.OPLId oplId;

        @NonNull OPLIdDefinitions.UserOPLId userOPLId;

        @NonNull OTLIdDefinitions.OTLId otlId;

        @NonNull String productType;

        @NonNull String productCode;

        @NonNull String buyer;

        @NonNull String style;

        /**
         * The list reference is stored as passed in. An empty list is accepted; only null is
         * rejected.
         */
        @NonNull List<OrderItemAndQtyDetailsDTO> orderItemAndQtyDetails;


        @Builder(toBuilder = true)
        public OPLToOrderDetails(
                @NonNull OPLIdDefinitions.OPLId oplId, @NonNull OPLIdDefinitions.UserOPLId userOPLId,
                @NonNull OTLIdDefinitions.OTLId otlId, @NonNull String productType,
                @NonNull String productCode, @NonNull String buyer, @NonNull String style,
                @NonNull List<OrderItemAndQtyDetailsDTO> orderItemAndQtyDetails
        ) {
            this.oplId = oplId;
            this.userOPLId = userOPLId;
            this.otlId = otlId;
            this.productType = productType;
            this.productCode = productCode;
            this.buyer = buyer;
            this.style = style;
            this.orderItemAndQtyDetails = orderItemAndQtyDetails;
        }


        /**
         * An empty prefix lets Jackson match JSON names to Lombok's builder methods, such as
         * oplId(...). Unknown properties are ignored here as well, because Jackson checks incoming
         * names against the builder class.
         */
        @JsonPOJOBuilder(withPrefix = "")
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class OPLToOrderDetailsBuilder {

        }

    }

    @EqualsAndHashCode
    @FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
    @Getter
    @ToString
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = OrderItemAndQtyDetailsDTO.OrderItemAndQtyDetailsDTOBuilder.class)
    public static final class OrderItemAndQtyDetailsDTO {

        @NonNull OrderItemIdDefinitions.BaseOrderItemId orderItemId;

        @NonNull OrderHashDTOs.OrderItemBctxHash orderItemBctxHash;

        @NonNull String po;

        /**
         * These annotations govern output through the getter. Input goes through the builder,
         * which has its own deserializer declaration below.
         */
        @JsonSerialize(using = DateTimeSerializationUtils.DateTimeAsEpochSerializer.class)
        @JsonDeserialize(using = DateTimeSerializationUtils.DateTimeFromEpochDeserializer.class)
        @NonNull DateTime deliveryDate;

        @NonNull OrderStatusDTOs.OrderStatus orderStatus;

        /**
         * Both quantities are primitives, so a quantity missing from the JSON leaves the builder's
         * default of 0 instead of failing the null checks.
         */
        int orderQty;

        int shippableQty;


        /**
         * toBuilder copies an item for a single-field change, for example
         * item.toBuilder().shippableQty(5).build() keeps every other value.
         */
        @Builder(toBuilder = true)
        public OrderItemAndQtyDetailsDTO(
                @NonNull OrderItemIdDefinitions.BaseOrderItemId orderItemId,
                @NonNull OrderHashDTOs.OrderItemBctxHash orderItemBctxHash, @NonNull String po,
                @NonNull DateTime deliveryDate, @NonNull OrderStatusDTOs.OrderStatus orderStatus, int orderQty,
                int shippableQty
        ) {
            this.orderItemId = orderItemId;
            this.orderItemBctxHash = orderItemBctxHash;
            this.po = po;
            this.deliveryDate = deliveryDate;
            this.orderStatus = orderStatus;
            this.orderQty = orderQty;
            this.shippableQty = shippableQty;
        }


        @JsonPOJOBuilder(withPrefix = "")
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class OrderItemAndQtyDetailsDTOBuilder {

            // Jackson deserializes through the builder, so the epoch format must be declared on the setter
            @JsonDeserialize(using = DateTimeSerializationUtils.DateTimeFromEpochDeserializer.class)
            public OrderItemAndQtyDetailsDTOBuilder deliveryDate(@NonNull DateTime deliveryDate) {
                // Lombok does not generate its own deliveryDate method because this one is written
                // by hand, so this is the builder's only way to set the date. Returning this keeps
                // calls chainable.
                this.deliveryDate = deliveryDate;
                return this;
            }

        }

    }

}

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;

import valvoria.orders.OPLDetailsDTOs;

/**
 * Reads the order-details JSON file named on the command line, prints the object, then prints it written back as JSON.
 */
public class OrderDetailsExample {

    public static void main(String[] args) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        OPLDetailsDTOs.OPLToOrderDetails details =
                mapper.readValue(new File(args[0]), OPLDetailsDTOs.OPLToOrderDetails.class);
        System.out.println(details);
        System.out.println(mapper.writerWithDefaultPrettyPrinter().writeValueAsString(details));
    }

}

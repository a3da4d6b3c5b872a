/*
 * Pins down CheckoutUtils' validators with one accepted and one or more rejected samples each.
 * Some return booleans, while IDCardValidate and luhmCheck return the string true on success.
 * checkIndentify passes with an empty string and checkVehicleLicenseInfo with null. For both, the
 * string null means blank input and any other text is the error message.
 */
package com.ralnelor.a.chebaoyi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks the forms (login, order, bank card, vehicle) gate on. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutUtilsTest {

    @Test
    public void phoneEmailAndName() {
        assertTrue(CheckoutUtils.isMobile("13812345678"));
        // A 2 as the second digit is refused, and the next line has only ten digits.
        assertFalse(CheckoutUtils.isMobile("12812345678"));
        assertFalse(CheckoutUtils.isMobile("1381234567"));
        assertTrue(CheckoutUtils.isEmail("agent@mail.example"));
        assertFalse(CheckoutUtils.isEmail("agent@mail"));
        assertTrue(CheckoutUtils.validateName("欧阳·娜娜"));
        assertFalse(CheckoutUtils.validateName("张"));
        assertFalse(CheckoutUtils.validateName("张3"));
    }

    @Test
    public void idCardAndIdentityByType() {
        // A lowercase x as the check character is accepted.
        assertEquals("true", CheckoutUtils.IDCardValidate("11010519491231002x"));
        // Same digits as the accepted number with only the final check character changed, so the
        // checksum alone fails it.
        assertNotEquals("true", CheckoutUtils.IDCardValidate("110105194912310021"));
        // Month 13 makes the birth date invalid while the length stays right.
        assertNotEquals("true", CheckoutUtils.IDCardValidate("11010519491331002X"));
        assertNotEquals("true", CheckoutUtils.IDCardValidate("1101051949"));
        // type "1" is the ID card: "" passes, "null" means empty, anything else is the message
        assertEquals("", CheckoutUtils.checkIndentify("1", "11010519491231002X"));
        assertEquals("null", CheckoutUtils.checkIndentify("1", ""));
        assertFalse(CheckoutUtils.checkIndentify("1", "110105194912310021").isEmpty());
        assertEquals("", CheckoutUtils.checkIndentify("2", "E12345678"));
    }

    @Test
    public void bankCardByLuhn() {
        // Spaces inside the number are tolerated, and this sixteen-digit number passes the Luhn
        // sum.
        assertEquals("true", CheckoutUtils.luhmCheck("4111 1111 1111 1111"));
        // Changing the last digit from 1 to 2 breaks the Luhn sum; the eight-digit number after it
        // is refused too.
        assertNotEquals("true", CheckoutUtils.luhmCheck("4111111111111112"));
        assertNotEquals("true", CheckoutUtils.luhmCheck("41111111"));
    }

    @Test
    public void vehicleFields() {
        // A lowercase letter after the province character is accepted, and the next plate shows
        // eight characters pass as well.
        assertTrue(CheckoutUtils.validateLicenseNo("京a12345"));
        assertTrue(CheckoutUtils.validateLicenseNo("沪AD12345"));
        assertFalse(CheckoutUtils.validateLicenseNo("A123456"));
        assertTrue(CheckoutUtils.validateVinNo("LSVNV2183E2100001"));
        // Ends in the letter I, which a VIN may not contain.
        assertFalse(CheckoutUtils.validateVinNo("LSVNV2183E210000I"));
        assertTrue(CheckoutUtils.validateEngineNo("EA888-123"));
        assertFalse(CheckoutUtils.validateEngineNo("引擎"));
        // null passes, "null" is empty, any other text is shown as the error
        assertNull(CheckoutUtils.checkVehicleLicenseInfo("owner", "张三"));
        assertEquals("null", CheckoutUtils.checkVehicleLicenseInfo("owner", ""));
        assertNotEquals("null", CheckoutUtils.checkVehicleLicenseInfo("vinNo", "123"));
        assertNull(CheckoutUtils.checkVehicleLicenseInfo("enrollDate", "2020-02-29"));
        // Only the first of the two years is a leap year, so the 29th of February passes once and
        // fails once.
        assertTrue(CheckoutUtils.checkVehicleLicenseInfo("enrollDate", "2021-02-29") != null);
    }
}

/*
 * Splits a stored phone number into a national part for a TextView and a country calling code for
 * a CountryCodePicker. Numbers with a non-empty bracketed part such as "(12)3456" take the code
 * from inside the brackets and show the text after ')'. Other numbers go through libphonenumber,
 * which reads a leading "+code". When parsing fails, the code falls back to 31.
 */
package com.privalio.util

import android.widget.TextView
import com.privalio.customviews.model.CountryCodeLookup
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.hbb20.CountryCodePicker

class PhoneFormatting {
    companion object {
        private fun formatPhoneNumber(phoneNumber: String): String {
            return when (hasBracketedCode(phoneNumber)) {
                1 -> extractAfterParen(phoneNumber)
                0 -> removeCountryCode(phoneNumber)
                else -> {
                    ""
                }
            }
        }

        private fun extractAfterParen(phoneNumber: String): String {
            // For "(12)3456" this returns "3456"; any text before '(' is dropped too.
            return phoneNumber.substring(phoneNumber.indexOf(")") + 1)
        }

        private fun removeCountryCode(phoneNumber: String): String {
            val countryCodeDigits = parseCountryCode(phoneNumber)
            // A number starting "+44" parses to 44, and every "+44" in the string is removed; if
            // parsing fails, "+31" is removed instead.
            return phoneNumber.replace("+$countryCodeDigits", "")
        }

        private fun getCountryCodeDigits(phoneNumber: String): Int {
            return when (hasBracketedCode(phoneNumber)) {
                1 -> parseBracketedCode(phoneNumber)
                0 -> parseCountryCode(phoneNumber)
                else -> {
                    31
                }
            }
        }

        private fun parseBracketedCode(phoneNumber: String): Int {
            return try {
                val substring =
                        phoneNumber.substring(phoneNumber.indexOf('(') + 1, phoneNumber.indexOf(')'))
                substring.toInt()
            } catch (e: Exception) {
                31
            }
        }

        private fun parseCountryCode(phoneNumber: String): Int {
            val phoneUtil = PhoneNumberUtil.getInstance()
            val numberProto: Phonenumber.PhoneNumber
            try {
                // An empty region means only numbers written with a leading '+' can be parsed;
                // others throw NumberParseException and reach the fallback.
                numberProto = phoneUtil.parse(phoneNumber, "")
                return numberProto.countryCode
            } catch (e: NumberParseException) {
                System.err.println("NumberParseException was thrown: $e")
            }

            return 31
        }

        private fun hasBracketedCode(phoneNumber: String?): Int {
            // The gap check needs at least one character between the brackets, so "()123" counts
            // as unbracketed; the first '(' and the first ')' are the ones compared.
            return if (phoneNumber != null && phoneNumber.contains("(") && phoneNumber.contains(")") &&
                            (phoneNumber.indexOf(')') - phoneNumber.indexOf('(') > 1)
            )
                1
            else
                0
        }

        fun bindPhoneInput(
                countryNameCode: String?,
                phoneNumber: String,
                countryPicker: CountryCodePicker,
                textView: TextView
        ) {
            val countryCodeDigits = getCountryCodeDigits(phoneNumber)
            val matchingCountryCode = CountryCodeLookup.Companion.getCountryCodeApha2(countryNameCode)

            textView.text = formatPhoneNumber(phoneNumber)
            // The picker is set by name code only when the lookup's count agrees with the digits
            // parsed from the number; otherwise the digits decide the country.
            if (matchingCountryCode.count == countryCodeDigits) {
                countryPicker.setCountryForNameCode(matchingCountryCode.name)
            } else {
                countryPicker.setCountryForPhoneCode(countryCodeDigits)
            }
        }
    }
}

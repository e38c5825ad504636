/*
 * Maps one input to a value, with the input's type and the mapping chosen by the selector given at
 * construction. It covers reflective field names, IP address and segment conversions, IPv6
 * address, section and range counts, entries mapped through CoreEnforcer, and String arrays
 * wrapped as lists. Cases 10 to 14 and the default all perform that same list wrapping.
 */
package com.amplifyframework.util;

import inet.ipaddr.IPAddress;
import inet.ipaddr.format.validate.b;
import inet.ipaddr.ipv4.IPv4Address;
import inet.ipaddr.ipv4.IPv4AddressSection;
import inet.ipaddr.ipv4.IPv4AddressSegment;
import inet.ipaddr.ipv6.IPv6Address;
import inet.ipaddr.ipv6.IPv6AddressNetwork;
import inet.ipaddr.ipv6.IPv6AddressSection;
import inet.ipaddr.ipv6.IPv6AddressSegment;
import inet.ipaddr.ipv6.IPv6AddressSeqRange;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;

import org.casbin.jcasbin.main.CoreEnforcer;

/**
 * Function whose mapping is selected by {@code a}.
 */
public final class a_2 implements Function {

    /**
     * Selects the case in apply(); any value outside 0 to 14 falls to the default, which treats
     * the input as a String array.
     */
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.a) {
            case 0:
                return ((Field) object).getName();
            case 1:
                return ((IPAddress) object).p();
            case 2:
                return ((IPv4Address) object).G();
            case 3:
                IPv4AddressSegment iPv4AddressSegment = (IPv4AddressSegment) object;
                iPv4AddressSegment.getClass();
                int ipv4SectionConstant = IPv4AddressSection.M;
                return IPv4AddressSegment.U0().k(iPv4AddressSegment.E0(), iPv4AddressSegment.F0(), b.a(8));
            case 4:
                return ((IPv6Address) object).K();
            case 5:
                return ((IPv6Address) object).getCount();
            case 6:
                return ((IPv6AddressSection) object).getCount();
            case 7:
                IPv6AddressSegment iPv6AddressSegment = (IPv6AddressSegment) object;
                iPv6AddressSegment.getClass();
                IPv6AddressNetwork.IPv6AddressCreator[] sectionCreators = IPv6AddressSection.P;
                return IPv6AddressSegment.U0().k(iPv6AddressSegment.E0(), iPv6AddressSegment.F0(), b.a(16));
            case 8:
                IPv6AddressSeqRange iPv6AddressSeqRange = (IPv6AddressSeqRange) object;
                BigInteger bigInteger = iPv6AddressSeqRange.a;
                // Computed once, then cached on the range.
                if (bigInteger == null) {
                    bigInteger = iPv6AddressSeqRange.c();
                    iPv6AddressSeqRange.a = bigInteger;
                }
                return bigInteger;
            case 9:
                return CoreEnforcer.a((Map.Entry) object);
            case 10:
                // Arrays.asList gives a fixed-size view backed by the array: writes through it
                // change the array, and add or remove throws UnsupportedOperationException.
                return Arrays.asList((String[]) object);
            case 11:
                return Arrays.asList((String[]) object);
            case 12:
                return Arrays.asList((String[]) object);
            case 13:
                return Arrays.asList((String[]) object);
            case 14:
                return Arrays.asList((String[]) object);
            default:
                return Arrays.asList((String[]) object);
        }
    }
}

/*
 * Holds a delivery record and its nested pickup, customer, drop-off, payment and order data, and
 * reads and writes each of them through a kotlinx.serialization serializer as a structure of
 * indexed elements. Decoding loops over element indices and sets one bit in a seen mask for each
 * element met. It then passes the values and the mask to a constructor, which rejects missing
 * required elements and fills defaults for absent optional ones. Encoding always writes required
 * elements, and writes optional ones only when they differ from those defaults or the format asks
 * for defaults. Delivery adds helpers over the decoded data: mapping the raw status to a
 * DeliveryStatus, choosing the timestamp for that status, building a display title, shortening the
 * delivery number and working out the amount to collect.
 */
package com.zalnonor.kurye.domain;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.UnknownFieldException;

import java.time.Instant;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import money.MoneySerializer;
import kotlinx.serialization.internal.DoubleSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * All fields are public and final. The only constructor shown takes the seen mask, so an instance
 * comes from $serializer.deserialize or from a caller that builds that mask itself. Nested types
 * Pickup, Customer, Dropoff, Payment and OrderDetail follow the same mask-constructor and
 * serializer pattern.
 */
public final class Delivery {
    /**
     * Element 0 is required and decoded with decodeIntElement, so a decoded instance always
     * carries a value from the input here. It is never the placeholder 0 that deserialize starts
     * with.
     */
    public final int id;
    public final String deliveryNumber;
    /**
     * Raw status text from the input. parseStatus compares it with DeliveryStatus keys, and
     * statusTime branches on that result. It is required, so hashCode calls status.hashCode()
     * without a null check.
     */
    public final String status;
    public final String statusLabel;
    public final String source;
    public final String platform;
    /**
     * displayTitle uses this only together with platform, and only when both are non-null and the
     * order gives no label.
     */
    public final String externalRef;
    public final String orderNumber;
    public final Pickup pickup;
    public final Customer customer;
    public final Dropoff dropoff;
    public final String note;
    /**
     * Never left null by the mask constructor: an absent element becomes a new Payment().
     * collectAmount and hashCode call into it without null checks.
     */
    public final Payment payment;
    public final String failReason;
    /**
     * Timestamps stay as strings here and are turned into Instant values only on demand by
     * InstantParser in statusTime. scheduledAt is stored and compared but not read by statusTime.
     */
    public final String scheduledAt;
    public final String assignedAt;
    public final String acceptedAt;
    public final String pickedUpAt;
    public final String deliveredAt;
    public final String failedAt;
    public final String cancelledAt;
    /**
     * Optional order details. displayTitle draws both its kitchen prefix and its label from this
     * object when it is present.
     */
    public final OrderDetail order;
    /**
     * Kotlin-style companion instance. Its serializer() method returns $serializer.INSTANCE, the
     * same object the static serializer() method returns.
     */
    public static final Companion Companion = new Companion();
    // Kotlin callers write Delivery.serializer(): for them the nested Companion class hides the field.
    public static KSerializer<Delivery> serializer() {
        return Companion.serializer();
    }

    // Deserialization constructor: each bit of seen marks a property that was present in the input.
    public Delivery(int seen, int id, String deliveryNumber, String status, String statusLabel, String source, String platform, String externalRef, String orderNumber, Pickup pickup, Customer customer, Dropoff dropoff, String note, Payment payment, String failReason, String scheduledAt, String assignedAt, String acceptedAt, String pickedUpAt, String deliveredAt, String failedAt, String cancelledAt, OrderDetail order) {
        // Bits 1, 2 and 4 (mask 7) stand for id, deliveryNumber and status, the only required
        // Delivery properties. For example, seen = 5 has id and status but not deliveryNumber; 5 &
        // 7 = 5, so it goes to PluginExceptionsKt.throwMissingFieldException with the required mask 7. Bit
        // value 2^n always matches descriptor element n, so 8 is statusLabel (element 3) and
        // 2097152 is order (element 21).
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
        }
        // These three assignments run only after the mask check. When a required bit is missing,
        // throwMissingFieldException throws first and no field is set.
        this.id = id;
        this.deliveryNumber = deliveryNumber;
        this.status = status;
        // Each optional element follows the same rule: a clear bit means the element was absent,
        // so the field takes its default even if an argument value was passed in. For example,
        // seen = 7 gives a null statusLabel whatever the statusLabel argument holds.
        if ((seen & 8) == 0) {
            this.statusLabel = null;
        } else {
            this.statusLabel = statusLabel;
        }
        if ((seen & 16) == 0) {
            this.source = null;
        } else {
            this.source = source;
        }
        if ((seen & 32) == 0) {
            this.platform = null;
        } else {
            this.platform = platform;
        }
        if ((seen & 64) == 0) {
            this.externalRef = null;
        } else {
            this.externalRef = externalRef;
        }
        if ((seen & 128) == 0) {
            this.orderNumber = null;
        } else {
            this.orderNumber = orderNumber;
        }
        if ((seen & 256) == 0) {
            this.pickup = null;
        } else {
            this.pickup = pickup;
        }
        if ((seen & 512) == 0) {
            this.customer = null;
        } else {
            this.customer = customer;
        }
        if ((seen & 1024) == 0) {
            this.dropoff = null;
        } else {
            this.dropoff = dropoff;
        }
        if ((seen & 2048) == 0) {
            this.note = null;
        } else {
            this.note = note;
        }
        if ((seen & 4096) == 0) {
            // An absent payment becomes a fresh Payment() rather than null, with type "unknown"
            // and every other field null. serialize compares against new Payment() through equals
            // to decide whether to omit the element, so this default and that comparison must
            // describe the same object.
            this.payment = new Payment();
        } else {
            this.payment = payment;
        }
        if ((seen & 8192) == 0) {
            this.failReason = null;
        } else {
            this.failReason = failReason;
        }
        if ((seen & 16384) == 0) {
            this.scheduledAt = null;
        } else {
            this.scheduledAt = scheduledAt;
        }
        if ((32768 & seen) == 0) {
            this.assignedAt = null;
        } else {
            this.assignedAt = assignedAt;
        }
        if ((65536 & seen) == 0) {
            this.acceptedAt = null;
        } else {
            this.acceptedAt = acceptedAt;
        }
        if ((131072 & seen) == 0) {
            this.pickedUpAt = null;
        } else {
            this.pickedUpAt = pickedUpAt;
        }
        if ((262144 & seen) == 0) {
            this.deliveredAt = null;
        } else {
            this.deliveredAt = deliveredAt;
        }
        if ((524288 & seen) == 0) {
            this.failedAt = null;
        } else {
            this.failedAt = failedAt;
        }
        if ((1048576 & seen) == 0) {
            this.cancelledAt = null;
        } else {
            this.cancelledAt = cancelledAt;
        }
        if ((seen & 2097152) == 0) {
            this.order = null;
        } else {
            this.order = order;
        }
    }

    /**
     * Linear scan over DeliveryStatus.ENTRIES that stops at the first entry whose key equals
     * status. The comparison uses String.equals, so it is exact and case-sensitive: "Delivered"
     * does not match a key "delivered".
     */
    public final DeliveryStatus parseStatus() {
        Object obj;
        Iterator it = DeliveryStatus.ENTRIES.iterator();
        while (true) {
            if (!it.hasNext()) {
                // Reaching the end of the entries without a match leaves obj null, which the
                // return below turns into UNKNOWN.
                obj = null;
                break;
            } else {
                obj = it.next();
                // The entry's key is the receiver of equals, so the comparison runs against
                // this.status. If several entries share a key, the earliest in ENTRIES wins
                // because the loop breaks at once.
                if (((DeliveryStatus) obj).key.equals(this.status)) {
                    break;
                }
            }
        }
        DeliveryStatus found = (DeliveryStatus) obj;
        return found == null ? DeliveryStatus.UNKNOWN : found;
    }

    public final int getId() {
        return this.id;
    }

    /**
     * Builds a title from up to two parts joined by " · ". The first part is a kitchen prefix,
     * present only when the order has a non-empty kitchenTicket. The second part is the order
     * label, or else platform plus externalRef, or else "Sipariş " plus orderNumber. Example:
     * kitchenTicket "5", company "X", platformOrderCode "77" gives "Mutfak 5 · X #77". Example: no
     * order, platform "P", externalRef "R" gives "P · R".
     */
    public final String displayTitle() {
        OrderDetail orderDetail = this.order;
        String kitchen = null;
        // An empty kitchenTicket is treated like a missing one, so "" never produces a bare
        // "Mutfak " prefix.
        if (orderDetail != null && orderDetail.kitchenTicket != null && orderDetail.kitchenTicket.length() > 0) {
            kitchen = "Mutfak ".concat(orderDetail.kitchenTicket);
        }
        // label() returns null when the order has no company. The platform or orderNumber
        // fallbacks then take over even though an order object exists.
        String title = orderDetail != null ? orderDetail.label() : null;
        // The platform form needs both platform and externalRef. If only platform is set, the
        // else-if branch goes on to try orderNumber.
        if (title == null && this.platform != null && this.externalRef != null) {
            title = this.platform + " · " + this.externalRef;
        } else if (title == null && this.orderNumber != null) {
            title = "Sipariş " + this.orderNumber;
        }
        // listOfNotNull drops the null parts. With no kitchen part and a title of "Sipariş 9", the
        // list is just ["Sipariş 9"] and the join adds no separator.
        List parts = CollectionsKt.listOfNotNull(new String[]{kitchen, title});
        // The arguments are separator " · ", empty prefix and postfix, and limit -1, which means
        // no limit, so the "..." truncation marker is never used. The null transform keeps each
        // part's own string.
        String joined = CollectionsKt.joinToString(parts, " · ", "", "", -1, "...", null);
        // When both parts are null the joined text is empty and the method returns null rather
        // than "". Callers therefore have to handle a null title.
        return joined.length() != 0 ? joined : null;
    }

    // Numbers with three or more dash-separated parts are shortened to the first part and the last three characters.
    public final String shortNumber() {
        // Splits on every "-" (limit 0 means no limit, false means case-sensitive). Example:
        // "AB-CD-12345" gives ["AB", "CD", "12345"].
        List parts = StringsKt.split(this.deliveryNumber, new String[]{"-"}, false, 0);
        String last = (String) CollectionsKt.lastOrNull(parts);
        if (last == null) {
            return this.deliveryNumber;
        }
        // Numbers with fewer than three parts, or whose last part has three characters or fewer,
        // come back unchanged. Examples: "AB-12345" has two parts, and "AB-CD-123" has a last part
        // of length 3.
        if (parts.size() < 3 || last.length() <= 3) {
            return this.deliveryNumber;
        }
        // Middle parts are dropped entirely. Example: "AB-CD-12345" becomes "AB-" followed by the
        // ellipsis character and "345", that is "AB-…345".
        return ((String) parts.get(0)) + "-…" + StringsKt.takeLast(last, 3);
    }

    // Time of the step the delivery is currently in.
    public final Instant statusTime() {
        // parseStatus never returns null, because an unmatched status becomes
        // DeliveryStatus.UNKNOWN.
        DeliveryStatus status = parseStatus();
        // assignedAt is read once into this local because the ASSIGNED branch, the ACCEPTED
        // fallback and the final default all use it.
        String assigned = this.assignedAt;
        // ASSIGNED reads assignedAt, ACCEPTED acceptedAt, PICKED_UP pickedUpAt, DELIVERED
        // deliveredAt, FAILED failedAt and CANCELLED cancelledAt. PENDING and UNKNOWN fall
        // through to assignedAt.
        if (status == DeliveryStatus.ASSIGNED) {
            return InstantParser.parse(assigned);
        }
        if (status != DeliveryStatus.ACCEPTED) {
            if (status == DeliveryStatus.PICKED_UP) {
                return InstantParser.parse(this.pickedUpAt);
            }
            if (status == DeliveryStatus.DELIVERED) {
                return InstantParser.parse(this.deliveredAt);
            }
            if (status == DeliveryStatus.FAILED) {
                return InstantParser.parse(this.failedAt);
            }
            if (status == DeliveryStatus.CANCELLED) {
                return InstantParser.parse(this.cancelledAt);
            }
        } else {
            // For ACCEPTED, acceptedAt is preferred and assignedAt is the fallback. This null
            // check shows InstantParser.parse can yield null. The method as a whole may therefore
            // return null when the chosen field gives no instant.
            Instant accepted = InstantParser.parse(this.acceptedAt);
            return accepted != null ? accepted : InstantParser.parse(assigned);
        }
        // Any status not handled above, PENDING included, lands here and reports the assignment time.
        return InstantParser.parse(assigned);
    }

    /**
     * The ONLINE check comes first, so an online payment with a stored collectAmount still yields
     * Money.ZERO. Example: type parsing to ONLINE and collectAmount 50 gives ZERO, while any other
     * method with collectAmount 50 gives 50.
     */
    public final Money collectAmount() {
        // When parseType gives PaymentMethod.ONLINE, the result is Money.ZERO whatever collectAmount
        // holds. Every other type uses collectAmount. The result is never null, because a missing
        // amount also becomes Money.ZERO.
        if (this.payment.parseType() == PaymentMethod.ONLINE) {
            return Money.ZERO;
        }
        // payment itself is never null after the mask constructor, so only the amount needs a null
        // check.
        Money collectAmount = this.payment.collectAmount;
        return collectAmount != null ? collectAmount : Money.ZERO;
    }

    /**
     * Singleton serializer for Delivery. Companion.serializer and the static serializer() both
     * return INSTANCE. Its descriptor is built once in the static block and shared by deserialize,
     * serialize and the constructor's missing-field check.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            // Declares 22 elements. The count must equal the number of addElement calls, the
            // childSerializers length, and the highest bit position plus one in the seen mask (bit
            // 2097152 is element 21).
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.domain.Delivery", INSTANCE, 22);
            // The second argument marks whether an element is optional. The three false entries,
            // id, deliveryNumber and status, are exactly the bits in the constructor's required
            // mask 7.
            generated.addElement("id", false);
            generated.addElement("deliveryNumber", false);
            generated.addElement("status", false);
            generated.addElement("statusLabel", true);
            generated.addElement("source", true);
            generated.addElement("platform", true);
            generated.addElement("externalRef", true);
            generated.addElement("orderNumber", true);
            generated.addElement("pickup", true);
            generated.addElement("customer", true);
            generated.addElement("dropoff", true);
            generated.addElement("note", true);
            generated.addElement("payment", true);
            generated.addElement("failReason", true);
            generated.addElement("scheduledAt", true);
            generated.addElement("assignedAt", true);
            generated.addElement("acceptedAt", true);
            generated.addElement("pickedUpAt", true);
            generated.addElement("deliveredAt", true);
            generated.addElement("failedAt", true);
            generated.addElement("cancelledAt", true);
            generated.addElement("order", true);
            descriptor = generated;
        }

        private $serializer() {
        }

        /**
         * Element serializers in descriptor order. Every optional element is wrapped with
         * getNullable except payment at index 12, which is optional but not nullable because its
         * default is an object, not null.
         */
        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer string = StringSerializer.INSTANCE;
            return new KSerializer[]{IntSerializer.INSTANCE, string, string,
                    BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string),
                    BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string),
                    BuiltinSerializersKt.getNullable(string),
                    BuiltinSerializersKt.getNullable(Pickup.$serializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(Customer.$serializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(Dropoff.$serializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(string), Payment.$serializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string),
                    BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string),
                    BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string),
                    BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string),
                    BuiltinSerializersKt.getNullable(OrderDetail.$serializer.INSTANCE)};
        }

        @Override
        public final Delivery deserialize(Decoder decoder) {
            // The static descriptor is passed to every decode call, so element indices always
            // refer to the addElement order declared above.
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String deliveryNumber = null;
            String status = null;
            String statusLabel = null;
            String source = null;
            String platform = null;
            String externalRef = null;
            String orderNumber = null;
            Pickup pickup = null;
            Customer customer = null;
            Dropoff dropoff = null;
            String note = null;
            Payment payment = null;
            String failReason = null;
            String scheduledAt = null;
            String assignedAt = null;
            String acceptedAt = null;
            String pickedUpAt = null;
            String deliveredAt = null;
            String failedAt = null;
            String cancelledAt = null;
            OrderDetail order = null;
            // id starts at 0 and deliveryNumber and status start at null. These placeholders are
            // never kept: if their elements never appear, the seen bits stay clear and the
            // constructor throws.
            int id = 0;
            // One bit per element, set as each element is decoded. The constructor reads it to
            // tell a null value that was actually present from an absent element.
            int seen = 0;
            boolean reading = true;
            while (reading) {
                // decodeElementIndex returns -1 when the structure is finished, and any index
                // outside 0–21 throws UnknownFieldException. The case numbers, the bit values
                // and the addElement order have to stay in step.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // id is read as a plain int, so the input cannot supply null for it.
                        id = input.decodeIntElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // deliveryNumber and status are read with decodeStringElement, which takes
                        // a non-null string, not the nullable path used for the optional strings.
                        deliveryNumber = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        status = input.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        // Optional strings go through decodeNullableSerializableElement, so an
                        // explicit null is accepted and still sets the seen bit. The constructor
                        // then keeps that null as the value.
                        statusLabel = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, statusLabel);
                        seen |= 8;
                        break;
                    case 4:
                        source = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, source);
                        seen |= 16;
                        break;
                    case 5:
                        platform = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, platform);
                        seen |= 32;
                        break;
                    case 6:
                        externalRef = (String) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, externalRef);
                        seen |= 64;
                        break;
                    case 7:
                        orderNumber = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, orderNumber);
                        seen |= 128;
                        break;
                    case 8:
                        // Nested objects are decoded by their own $serializer.INSTANCE, which runs
                        // that type's own mask constructor and required-field check.
                        pickup = (Pickup) input.decodeNullableSerializableElement(descriptor, 8, Pickup.$serializer.INSTANCE, pickup);
                        seen |= 256;
                        break;
                    case 9:
                        customer = (Customer) input.decodeNullableSerializableElement(descriptor, 9, Customer.$serializer.INSTANCE, customer);
                        seen |= 512;
                        break;
                    case 10:
                        dropoff = (Dropoff) input.decodeNullableSerializableElement(descriptor, 10, Dropoff.$serializer.INSTANCE, dropoff);
                        seen |= 1024;
                        break;
                    case 11:
                        note = (String) input.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, note);
                        seen |= 2048;
                        break;
                    case 12:
                        // payment uses decodeSerializableElement rather than decodeNullableSerializableElement, matching
                        // the non-nullable Payment serializer at index 12 in childSerializers.
                        payment = (Payment) input.decodeSerializableElement(descriptor, 12, Payment.$serializer.INSTANCE, payment);
                        seen |= 4096;
                        break;
                    case 13:
                        failReason = (String) input.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, failReason);
                        seen |= 8192;
                        break;
                    case 14:
                        scheduledAt = (String) input.decodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, scheduledAt);
                        seen |= 16384;
                        break;
                    case 15:
                        assignedAt = (String) input.decodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, assignedAt);
                        seen |= 32768;
                        break;
                    case 16:
                        acceptedAt = (String) input.decodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, acceptedAt);
                        seen |= 65536;
                        break;
                    case 17:
                        pickedUpAt = (String) input.decodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, pickedUpAt);
                        seen |= 131072;
                        break;
                    case 18:
                        deliveredAt = (String) input.decodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE, deliveredAt);
                        seen |= 262144;
                        break;
                    case 19:
                        failedAt = (String) input.decodeNullableSerializableElement(descriptor, 19, StringSerializer.INSTANCE, failedAt);
                        seen |= 524288;
                        break;
                    case 20:
                        cancelledAt = (String) input.decodeNullableSerializableElement(descriptor, 20, StringSerializer.INSTANCE, cancelledAt);
                        seen |= 1048576;
                        break;
                    case 21:
                        // order is decoded by OrderDetail's serializer. Any UnknownFieldException
                        // or missing-field error inside it propagates out of this loop as well.
                        order = (OrderDetail) input.decodeNullableSerializableElement(descriptor, 21, OrderDetail.$serializer.INSTANCE, order);
                        seen |= 2097152;
                        break;
                    default:
                        // An index with no case, as the existing comment notes, throws instead of
                        // being skipped.
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure runs only after the -1 index. A thrown UnknownFieldException leaves
            // the loop before it is reached.
            input.endStructure(descriptor);
            // The seen mask goes to the constructor along with every local. Locals for absent
            // elements still hold their null or 0 starting values, and the constructor replaces
            // them with defaults.
            return new Delivery(seen, id, deliveryNumber, status, statusLabel, source, platform, externalRef, orderNumber, pickup, customer, dropoff, note, payment, failReason, scheduledAt, assignedAt, acceptedAt, pickedUpAt, deliveredAt, failedAt, cancelledAt, order);
        }

        /**
         * Writes elements in index order. The required id, deliveryNumber and status are always
         * written, and optional ones are written only under the shouldEncodeElementDefault rule.
         */
        public final void serialize(Encoder encoder, Delivery delivery) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Required elements are written without a default check, so even an empty
            // deliveryNumber string is always encoded.
            output.encodeIntElement(descriptor, 0, delivery.id);
            output.encodeStringElement(descriptor, 1, delivery.deliveryNumber);
            output.encodeStringElement(descriptor, 2, delivery.status);
            // Each optional element is written only when shouldEncodeElementDefault asks for defaults or
            // the value differs from what the constructor assigns when the element is missing,
            // here null. That check and the constructor default must stay the same, or an omitted
            // element would decode to a different value than was encoded.
            if (output.shouldEncodeElementDefault(descriptor, 3) || delivery.statusLabel != null) {
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, delivery.statusLabel);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || delivery.source != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, delivery.source);
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || delivery.platform != null) {
                output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, delivery.platform);
            }
            if (output.shouldEncodeElementDefault(descriptor, 6) || delivery.externalRef != null) {
                output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, delivery.externalRef);
            }
            if (output.shouldEncodeElementDefault(descriptor, 7) || delivery.orderNumber != null) {
                output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, delivery.orderNumber);
            }
            if (output.shouldEncodeElementDefault(descriptor, 8) || delivery.pickup != null) {
                output.encodeNullableSerializableElement(descriptor, 8, Pickup.$serializer.INSTANCE, delivery.pickup);
            }
            if (output.shouldEncodeElementDefault(descriptor, 9) || delivery.customer != null) {
                output.encodeNullableSerializableElement(descriptor, 9, Customer.$serializer.INSTANCE, delivery.customer);
            }
            if (output.shouldEncodeElementDefault(descriptor, 10) || delivery.dropoff != null) {
                output.encodeNullableSerializableElement(descriptor, 10, Dropoff.$serializer.INSTANCE, delivery.dropoff);
            }
            if (output.shouldEncodeElementDefault(descriptor, 11) || delivery.note != null) {
                output.encodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, delivery.note);
            }
            // Unlike the null checks around it, this compares with equals against a newly built
            // Payment(). Any Payment whose six fields all match the defaults, such as type
            // "unknown" with everything else null, is omitted.
            if (output.shouldEncodeElementDefault(descriptor, 12) || !Intrinsics.areEqual(delivery.payment, new Payment())) {
                output.encodeSerializableElement(descriptor, 12, Payment.$serializer.INSTANCE, delivery.payment);
            }
            if (output.shouldEncodeElementDefault(descriptor, 13) || delivery.failReason != null) {
                output.encodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, delivery.failReason);
            }
            if (output.shouldEncodeElementDefault(descriptor, 14) || delivery.scheduledAt != null) {
                output.encodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, delivery.scheduledAt);
            }
            if (output.shouldEncodeElementDefault(descriptor, 15) || delivery.assignedAt != null) {
                output.encodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, delivery.assignedAt);
            }
            if (output.shouldEncodeElementDefault(descriptor, 16) || delivery.acceptedAt != null) {
                output.encodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, delivery.acceptedAt);
            }
            if (output.shouldEncodeElementDefault(descriptor, 17) || delivery.pickedUpAt != null) {
                output.encodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, delivery.pickedUpAt);
            }
            if (output.shouldEncodeElementDefault(descriptor, 18) || delivery.deliveredAt != null) {
                output.encodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE, delivery.deliveredAt);
            }
            if (output.shouldEncodeElementDefault(descriptor, 19) || delivery.failedAt != null) {
                output.encodeNullableSerializableElement(descriptor, 19, StringSerializer.INSTANCE, delivery.failedAt);
            }
            if (output.shouldEncodeElementDefault(descriptor, 20) || delivery.cancelledAt != null) {
                output.encodeNullableSerializableElement(descriptor, 20, StringSerializer.INSTANCE, delivery.cancelledAt);
            }
            if (output.shouldEncodeElementDefault(descriptor, 21) || delivery.order != null) {
                output.encodeNullableSerializableElement(descriptor, 21, OrderDetail.$serializer.INSTANCE, delivery.order);
            }
            // endStructure closes the structure opened by beginStructure. Every path through this
            // method reaches it because no branch returns early.
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point required by the serializer interface. It casts and delegates to
            // the typed overload, so passing anything other than a Delivery throws
            // ClassCastException.
            serialize(encoder, (Delivery) value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // Returns the one static descriptor, the same object the constructor passes to
            // throwMissingFieldException.
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Delivery takes no type parameters, so there are no type-parameter serializers to
            // report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Holds only serializer(), which hands out the singleton $serializer.INSTANCE.
     */
    public static final class Companion {
        public final KSerializer<Delivery> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Pickup point with a required name and optional branch id, phone, address and coordinates. It
     * has value equality over all six fields.
     */
    public static final class Pickup {
        /**
         * Boxed Integer so that an absent branch id can be null instead of 0.
         */
        public final Integer branchId;
        public final String name;
        public final String phone;
        public final String address;
        /**
         * Boxed Doubles so that a missing coordinate is null rather than 0.0, which is a real
         * coordinate.
         */
        public final Double latitude;
        public final Double longitude;
        public static final Companion Companion = new Companion();

        public Pickup(int seen, Integer branchId, String name, String phone, String address, Double latitude, Double longitude) {
            // Example: seen = 61 has everything except name, and 61 & 2 = 0, so the missing name
            // goes to throwMissingFieldException.
            if (2 != (seen & 2)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 2, $serializer.INSTANCE.getDescriptor());
            }
            // Element 0 is optional, so its bit is tested only after the required-name check has
            // passed.
            if ((seen & 1) == 0) {
                this.branchId = null;
            } else {
                this.branchId = branchId;
            }
            // name is element 1 and required. Once the check above has passed, the value is copied
            // without any default.
            this.name = name;
            if ((seen & 4) == 0) {
                this.phone = null;
            } else {
                this.phone = phone;
            }
            if ((seen & 8) == 0) {
                this.address = null;
            } else {
                this.address = address;
            }
            if ((seen & 16) == 0) {
                this.latitude = null;
            } else {
                this.latitude = latitude;
            }
            if ((seen & 32) == 0) {
                this.longitude = null;
            } else {
                this.longitude = longitude;
            }
        }

        public static final class $serializer implements GeneratedSerializer {
            public static final $serializer INSTANCE = new $serializer();
            public static final int $stable = 8;
            private static final SerialDescriptor descriptor;

            static {
                // Six elements, with only name (index 1) marked non-optional. That matches the
                // required mask 2 in the constructor.
                PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.domain.Delivery.Pickup", INSTANCE, 6);
                generated.addElement("branchId", true);
                generated.addElement("name", false);
                generated.addElement("phone", true);
                generated.addElement("address", true);
                generated.addElement("latitude", true);
                generated.addElement("longitude", true);
                descriptor = generated;
            }

            private $serializer() {
            }

            @Override
            public final KSerializer[] childSerializers() {
                // branchId uses a nullable IntSerializer, unlike Delivery.id, which is a plain int
                // element.
                KSerializer branchId = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
                StringSerializer string = StringSerializer.INSTANCE;
                KSerializer phone = BuiltinSerializersKt.getNullable(string);
                KSerializer address = BuiltinSerializersKt.getNullable(string);
                // latitude and longitude use the same DoubleSerializer.INSTANCE here,
                // in deserialize and in serialize. Changing it in one place alone would make the
                // element serializers disagree.
                DoubleSerializer doubles = DoubleSerializer.INSTANCE;
                return new KSerializer[]{branchId, string, phone, address, BuiltinSerializersKt.getNullable(doubles), BuiltinSerializersKt.getNullable(doubles)};
            }

            @Override
            public final Pickup deserialize(Decoder decoder) {
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeDecoder input = decoder.beginStructure(descriptor);
                Integer branchId = null;
                String name = null;
                String phone = null;
                String address = null;
                Double latitude = null;
                Double longitude = null;
                boolean reading = true;
                int seen = 0;
                // Same decode loop as Delivery's, written as an if-else chain instead of a switch.
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        branchId = (Integer) input.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, branchId);
                        seen |= 1;
                    } else if (index == 1) {
                        name = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        phone = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, phone);
                        seen |= 4;
                    } else if (index == 3) {
                        address = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, address);
                        seen |= 8;
                    } else if (index == 4) {
                        latitude = (Double) input.decodeNullableSerializableElement(descriptor, 4, DoubleSerializer.INSTANCE, latitude);
                        seen |= 16;
                    } else if (index != 5) {
                        throw new UnknownFieldException(index);
                    } else {
                        longitude = (Double) input.decodeNullableSerializableElement(descriptor, 5, DoubleSerializer.INSTANCE, longitude);
                        seen |= 32;
                    }
                }
                input.endStructure(descriptor);
                // Absent coordinates stay null through both the local starting values and the
                // constructor's bit checks.
                return new Pickup(seen, branchId, name, phone, address, latitude, longitude);
            }

            /**
             * name is always written, and the other elements are written only when non-null or
             * when the format asks for defaults.
             */
            public final void serialize(Encoder encoder, Pickup pickup) {
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeEncoder output = encoder.beginStructure(descriptor);
                if (output.shouldEncodeElementDefault(descriptor, 0) || pickup.branchId != null) {
                    output.encodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, pickup.branchId);
                }
                output.encodeStringElement(descriptor, 1, pickup.name);
                if (output.shouldEncodeElementDefault(descriptor, 2) || pickup.phone != null) {
                    output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, pickup.phone);
                }
                if (output.shouldEncodeElementDefault(descriptor, 3) || pickup.address != null) {
                    output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, pickup.address);
                }
                if (output.shouldEncodeElementDefault(descriptor, 4) || pickup.latitude != null) {
                    output.encodeNullableSerializableElement(descriptor, 4, DoubleSerializer.INSTANCE, pickup.latitude);
                }
                if (output.shouldEncodeElementDefault(descriptor, 5) || pickup.longitude != null) {
                    output.encodeNullableSerializableElement(descriptor, 5, DoubleSerializer.INSTANCE, pickup.longitude);
                }
                output.endStructure(descriptor);
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                serialize(encoder, (Pickup) value);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }
        }

        public static final class Companion {
            public final KSerializer<Pickup> serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * Value equality over all six fields through Intrinsics.areEqual, which treats two nulls
         * as equal. Coordinates compare as boxed Doubles, so Double.equals rules apply: NaN equals
         * NaN, while 0.0 and -0.0 differ.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Pickup)) {
                return false;
            }
            Pickup pickup = (Pickup) obj;
            if (!Intrinsics.areEqual(this.branchId, pickup.branchId) || !Intrinsics.areEqual(this.name, pickup.name) || !Intrinsics.areEqual(this.phone, pickup.phone) || !Intrinsics.areEqual(this.address, pickup.address) || !Intrinsics.areEqual(this.latitude, pickup.latitude) || !Intrinsics.areEqual(this.longitude, pickup.longitude)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            Integer branchId = this.branchId;
            // hashCode builds a 31-based polynomial over the fields in declaration order, counting
            // null as 0, so it agrees with equals. Example: name "a" (hash 97) with everything
            // else null gives 3007, then 93217, 2889727 and 89581537 as each remaining field adds
            // 0 and multiplies by 31.
            int combined = ((branchId == null ? 0 : branchId.hashCode()) * 31 + this.name.hashCode()) * 31;
            String phone = this.phone;
            int longitudeHash = 0;
            int phoneHash = (combined + (phone == null ? 0 : phone.hashCode())) * 31;
            String address = this.address;
            int addressHash = (phoneHash + (address == null ? 0 : address.hashCode())) * 31;
            Double latitude = this.latitude;
            int latitudeHash = (addressHash + (latitude == null ? 0 : latitude.hashCode())) * 31;
            Double longitude = this.longitude;
            if (longitude != null) {
                longitudeHash = longitude.hashCode();
            }
            return latitudeHash + longitudeHash;
        }

        @Override
        public final String toString() {
            Integer branchId = this.branchId;
            String name = this.name;
            String phone = this.phone;
            String address = this.address;
            Double latitude = this.latitude;
            Double longitude = this.longitude;
            // Lists all six fields in declaration order, printing null for absent ones.
            return "Pickup(branchId=" + branchId + ", name=" + name + ", phone=" + phone + ", address=" + address + ", latitude=" + latitude + ", longitude=" + longitude + ")";
        }
    }

    /**
     * Customer contact data in which every element is optional. A fully empty input produces an
     * instance with all three fields null.
     */
    public static final class Customer {
        public final String name;
        public final String phone;
        public final String dial;
        public static final Companion Companion = new Companion();

        /**
         * There is no required mask, so this constructor never calls throwMissingFieldException.
         */
        public Customer(int seen, String name, String phone, String dial) {
            if ((seen & 1) == 0) {
                this.name = null;
            } else {
                this.name = name;
            }
            if ((seen & 2) == 0) {
                this.phone = null;
            } else {
                this.phone = phone;
            }
            if ((seen & 4) == 0) {
                this.dial = null;
            } else {
                this.dial = dial;
            }
        }

        public static final class $serializer implements GeneratedSerializer {
            public static final $serializer INSTANCE = new $serializer();
            public static final int $stable = 8;
            private static final SerialDescriptor descriptor;

            static {
                // All three elements are marked optional, so there is no required mask for the
                // constructor to check.
                PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.domain.Delivery.Customer", INSTANCE, 3);
                generated.addElement("name", true);
                generated.addElement("phone", true);
                generated.addElement("dial", true);
                descriptor = generated;
            }

            private $serializer() {
            }

            @Override
            public final KSerializer[] childSerializers() {
                StringSerializer string = StringSerializer.INSTANCE;
                return new KSerializer[]{BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string)};
            }

            @Override
            public final Customer deserialize(Decoder decoder) {
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeDecoder input = decoder.beginStructure(descriptor);
                String name = null;
                String phone = null;
                String dial = null;
                boolean reading = true;
                int seen = 0;
                // Any index outside 0–2 throws UnknownFieldException, and -1 ends the loop.
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        name = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, name);
                        seen |= 1;
                    } else if (index == 1) {
                        phone = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, phone);
                        seen |= 2;
                    } else if (index != 2) {
                        throw new UnknownFieldException(index);
                    } else {
                        dial = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, dial);
                        seen |= 4;
                    }
                }
                input.endStructure(descriptor);
                return new Customer(seen, name, phone, dial);
            }

            /**
             * Each field is written only when non-null or when defaults are requested. A Customer
             * with all fields null therefore encodes as an empty structure by default.
             */
            public final void serialize(Encoder encoder, Customer customer) {
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeEncoder output = encoder.beginStructure(descriptor);
                if (output.shouldEncodeElementDefault(descriptor, 0) || customer.name != null) {
                    output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, customer.name);
                }
                if (output.shouldEncodeElementDefault(descriptor, 1) || customer.phone != null) {
                    output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, customer.phone);
                }
                if (output.shouldEncodeElementDefault(descriptor, 2) || customer.dial != null) {
                    output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, customer.dial);
                }
                output.endStructure(descriptor);
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                serialize(encoder, (Customer) value);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }
        }

        public static final class Companion {
            public final KSerializer<Customer> serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * Field-by-field equality with null-safe comparisons. Two customers with every field null
         * are equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Customer)) {
                return false;
            }
            Customer customer = (Customer) obj;
            if (!Intrinsics.areEqual(this.name, customer.name) || !Intrinsics.areEqual(this.phone, customer.phone) || !Intrinsics.areEqual(this.dial, customer.dial)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Same 31-based scheme as Pickup.hashCode. Example: all fields null gives 0, and only
            // dial "a" gives 97.
            String name = this.name;
            int dialHash = 0;
            int nameHash = (name == null ? 0 : name.hashCode()) * 31;
            String phone = this.phone;
            int phoneHash = (nameHash + (phone == null ? 0 : phone.hashCode())) * 31;
            String dial = this.dial;
            if (dial != null) {
                dialHash = dial.hashCode();
            }
            return phoneHash + dialHash;
        }

        @Override
        public final String toString() {
            // Built with a StringBuilder. append writes "null" for absent fields.
            return new StringBuilder("Customer(name=").append(this.name).append(", phone=").append(this.phone).append(", dial=").append(this.dial).append(")").toString();
        }
    }

    /**
     * Drop-off location with an optional address and coordinates. It follows the same null-default
     * pattern as Customer.
     */
    public static final class Dropoff {
        public final String address;
        public final Double latitude;
        public final Double longitude;
        public static final Companion Companion = new Companion();

        /**
         * Every bit is optional, so no input can make this constructor throw. A mask of 0 leaves
         * all three fields null.
         */
        public Dropoff(int seen, String address, Double latitude, Double longitude) {
            if ((seen & 1) == 0) {
                this.address = null;
            } else {
                this.address = address;
            }
            if ((seen & 2) == 0) {
                this.latitude = null;
            } else {
                this.latitude = latitude;
            }
            if ((seen & 4) == 0) {
                this.longitude = null;
            } else {
                this.longitude = longitude;
            }
        }

        public static final class $serializer implements GeneratedSerializer {
            public static final $serializer INSTANCE = new $serializer();
            public static final int $stable = 8;
            private static final SerialDescriptor descriptor;

            static {
                // Three optional elements in the order address, latitude, longitude. The
                // constructor bits 1, 2 and 4 follow that order.
                PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.domain.Delivery.Dropoff", INSTANCE, 3);
                generated.addElement("address", true);
                generated.addElement("latitude", true);
                generated.addElement("longitude", true);
                descriptor = generated;
            }

            private $serializer() {
            }

            @Override
            public final KSerializer[] childSerializers() {
                KSerializer address = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
                // latitude and longitude share the DoubleSerializer instance, wrapped as nullable,
                // and deserialize and serialize use the same one.
                DoubleSerializer doubles = DoubleSerializer.INSTANCE;
                return new KSerializer[]{address, BuiltinSerializersKt.getNullable(doubles), BuiltinSerializersKt.getNullable(doubles)};
            }

            @Override
            public final Dropoff deserialize(Decoder decoder) {
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeDecoder input = decoder.beginStructure(descriptor);
                String address = null;
                Double latitude = null;
                Double longitude = null;
                boolean reading = true;
                int seen = 0;
                while (reading) {
                    // Indices 0 and 1 have their own branches, any index other than 2 throws, and
                    // 2 itself reads longitude.
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        address = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, address);
                        seen |= 1;
                    } else if (index == 1) {
                        latitude = (Double) input.decodeNullableSerializableElement(descriptor, 1, DoubleSerializer.INSTANCE, latitude);
                        seen |= 2;
                    } else if (index != 2) {
                        throw new UnknownFieldException(index);
                    } else {
                        longitude = (Double) input.decodeNullableSerializableElement(descriptor, 2, DoubleSerializer.INSTANCE, longitude);
                        seen |= 4;
                    }
                }
                input.endStructure(descriptor);
                return new Dropoff(seen, address, latitude, longitude);
            }

            /**
             * Omits each null field unless defaults are requested, which mirrors the constructor's
             * null defaults.
             */
            public final void serialize(Encoder encoder, Dropoff dropoff) {
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeEncoder output = encoder.beginStructure(descriptor);
                if (output.shouldEncodeElementDefault(descriptor, 0) || dropoff.address != null) {
                    output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, dropoff.address);
                }
                if (output.shouldEncodeElementDefault(descriptor, 1) || dropoff.latitude != null) {
                    output.encodeNullableSerializableElement(descriptor, 1, DoubleSerializer.INSTANCE, dropoff.latitude);
                }
                if (output.shouldEncodeElementDefault(descriptor, 2) || dropoff.longitude != null) {
                    output.encodeNullableSerializableElement(descriptor, 2, DoubleSerializer.INSTANCE, dropoff.longitude);
                }
                output.endStructure(descriptor);
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                serialize(encoder, (Dropoff) value);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }
        }

        public static final class Companion {
            public final KSerializer<Dropoff> serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * Compares address and both boxed coordinates with null-safe equality.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Dropoff)) {
                return false;
            }
            Dropoff dropoff = (Dropoff) obj;
            if (!Intrinsics.areEqual(this.address, dropoff.address) || !Intrinsics.areEqual(this.latitude, dropoff.latitude) || !Intrinsics.areEqual(this.longitude, dropoff.longitude)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Same 31-based hash as the other nested types. Example: address null, latitude null,
            // longitude null gives 0.
            String address = this.address;
            int longitudeHash = 0;
            int addressHash = (address == null ? 0 : address.hashCode()) * 31;
            Double latitude = this.latitude;
            int latitudeHash = (addressHash + (latitude == null ? 0 : latitude.hashCode())) * 31;
            Double longitude = this.longitude;
            if (longitude != null) {
                longitudeHash = longitude.hashCode();
            }
            return latitudeHash + longitudeHash;
        }

        @Override
        public final String toString() {
            String address = this.address;
            Double latitude = this.latitude;
            Double longitude = this.longitude;
            // Prints the three fields in declaration order.
            return "Dropoff(address=" + address + ", latitude=" + latitude + ", longitude=" + longitude + ")";
        }
    }

    /**
     * Compares all 22 fields: id with ==, and the rest with null-safe equals, which uses the
     * nested types' own value equality.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Delivery)) {
            return false;
        }
        Delivery delivery = (Delivery) obj;
        // The checks are joined by ||, so the first differing field decides and later fields are
        // not compared.
        if (this.id != delivery.id || !Intrinsics.areEqual(this.deliveryNumber, delivery.deliveryNumber) || !Intrinsics.areEqual(this.status, delivery.status) || !Intrinsics.areEqual(this.statusLabel, delivery.statusLabel) || !Intrinsics.areEqual(this.source, delivery.source) || !Intrinsics.areEqual(this.platform, delivery.platform) || !Intrinsics.areEqual(this.externalRef, delivery.externalRef) || !Intrinsics.areEqual(this.orderNumber, delivery.orderNumber) || !Intrinsics.areEqual(this.pickup, delivery.pickup) || !Intrinsics.areEqual(this.customer, delivery.customer) || !Intrinsics.areEqual(this.dropoff, delivery.dropoff) || !Intrinsics.areEqual(this.note, delivery.note) || !Intrinsics.areEqual(this.payment, delivery.payment) || !Intrinsics.areEqual(this.failReason, delivery.failReason) || !Intrinsics.areEqual(this.scheduledAt, delivery.scheduledAt) || !Intrinsics.areEqual(this.assignedAt, delivery.assignedAt) || !Intrinsics.areEqual(this.acceptedAt, delivery.acceptedAt) || !Intrinsics.areEqual(this.pickedUpAt, delivery.pickedUpAt) || !Intrinsics.areEqual(this.deliveredAt, delivery.deliveredAt) || !Intrinsics.areEqual(this.failedAt, delivery.failedAt) || !Intrinsics.areEqual(this.cancelledAt, delivery.cancelledAt) || !Intrinsics.areEqual(this.order, delivery.order)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts the 31-based chain with id, deliveryNumber and status. The two strings are
        // required, so their hashCode is called without null checks.
        int combined = ((Integer.hashCode(this.id) * 31 + this.deliveryNumber.hashCode()) * 31 + this.status.hashCode()) * 31;
        String statusLabel = this.statusLabel;
        int orderHash = 0;
        int statusLabelHash = (combined + (statusLabel == null ? 0 : statusLabel.hashCode())) * 31;
        String source = this.source;
        int sourceHash = (statusLabelHash + (source == null ? 0 : source.hashCode())) * 31;
        String platform = this.platform;
        int platformHash = (sourceHash + (platform == null ? 0 : platform.hashCode())) * 31;
        String externalRef = this.externalRef;
        int externalRefHash = (platformHash + (externalRef == null ? 0 : externalRef.hashCode())) * 31;
        String orderNumber = this.orderNumber;
        int orderNumberHash = (externalRefHash + (orderNumber == null ? 0 : orderNumber.hashCode())) * 31;
        Pickup pickup = this.pickup;
        int pickupHash = (orderNumberHash + (pickup == null ? 0 : pickup.hashCode())) * 31;
        Customer customer = this.customer;
        int customerHash = (pickupHash + (customer == null ? 0 : customer.hashCode())) * 31;
        Dropoff dropoff = this.dropoff;
        int dropoffHash = (customerHash + (dropoff == null ? 0 : dropoff.hashCode())) * 31;
        String note = this.note;
        // payment.hashCode() is called directly because the constructor always gives payment an
        // object. The expression still adds fields in declaration order: dropoff, then note, then
        // payment.
        int paymentHash = (this.payment.hashCode() + ((dropoffHash + (note == null ? 0 : note.hashCode())) * 31)) * 31;
        String failReason = this.failReason;
        int failReasonHash = (paymentHash + (failReason == null ? 0 : failReason.hashCode())) * 31;
        String scheduledAt = this.scheduledAt;
        int scheduledAtHash = (failReasonHash + (scheduledAt == null ? 0 : scheduledAt.hashCode())) * 31;
        String assignedAt = this.assignedAt;
        int assignedAtHash = (scheduledAtHash + (assignedAt == null ? 0 : assignedAt.hashCode())) * 31;
        String acceptedAt = this.acceptedAt;
        int acceptedAtHash = (assignedAtHash + (acceptedAt == null ? 0 : acceptedAt.hashCode())) * 31;
        String pickedUpAt = this.pickedUpAt;
        int pickedUpAtHash = (acceptedAtHash + (pickedUpAt == null ? 0 : pickedUpAt.hashCode())) * 31;
        String deliveredAt = this.deliveredAt;
        int deliveredAtHash = (pickedUpAtHash + (deliveredAt == null ? 0 : deliveredAt.hashCode())) * 31;
        String failedAt = this.failedAt;
        int failedAtHash = (deliveredAtHash + (failedAt == null ? 0 : failedAt.hashCode())) * 31;
        String cancelledAt = this.cancelledAt;
        int cancelledAtHash = (failedAtHash + (cancelledAt == null ? 0 : cancelledAt.hashCode())) * 31;
        OrderDetail orderDetail = this.order;
        if (orderDetail != null) {
            orderHash = orderDetail.hashCode();
        }
        // order is the last field, so its hash is added without a final multiply by 31, the same
        // ending as the nested types.
        return cancelledAtHash + orderHash;
    }

    @Override
    public final String toString() {
        // Concatenation calls each nested object's own toString, so the output nests the Pickup,
        // Customer, Dropoff, Payment and OrderDetail forms.
        return "Delivery(id=" + this.id + ", deliveryNumber=" + this.deliveryNumber + ", status=" + this.status + ", statusLabel=" + this.statusLabel + ", source=" + this.source + ", platform=" + this.platform + ", externalRef=" + this.externalRef + ", orderNumber=" + this.orderNumber + ", pickup=" + this.pickup + ", customer=" + this.customer + ", dropoff=" + this.dropoff + ", note=" + this.note + ", payment=" + this.payment + ", failReason=" + this.failReason + ", scheduledAt=" + this.scheduledAt + ", assignedAt=" + this.assignedAt + ", acceptedAt=" + this.acceptedAt + ", pickedUpAt=" + this.pickedUpAt + ", deliveredAt=" + this.deliveredAt + ", failedAt=" + this.failedAt + ", cancelledAt=" + this.cancelledAt + ", order=" + this.order + ")";
    }

    /**
     * Payment data for a delivery. type is a non-null string with default "unknown", the amounts
     * are Money values, and parseType turns type into a PaymentMethod.
     */
    public static final class Payment {
        public final String type;
        public final String typeLabel;
        public final Money collectAmount;
        public final String collectedType;
        public final Money collectedAmount;
        public final String posRef;
        public static final Companion Companion = new Companion();

        /**
         * No-argument constructor that produces the all-defaults payment. Delivery uses it for an
         * absent payment element and when deciding whether to omit payment on encode.
         */
        public Payment() {
            this.type = "unknown";
            this.typeLabel = null;
            this.collectAmount = null;
            this.collectedType = null;
            this.collectedAmount = null;
            this.posRef = null;
        }

        public Payment(int seen, String type, String typeLabel, Money collectAmount, String collectedType, Money collectedAmount, String posRef) {
            if ((seen & 1) == 0) {
                // type defaults to "unknown" rather than null, so the field is never null after
                // decoding. hashCode relies on that.
                this.type = "unknown";
            } else {
                this.type = type;
            }
            if ((seen & 2) == 0) {
                this.typeLabel = null;
            } else {
                this.typeLabel = typeLabel;
            }
            if ((seen & 4) == 0) {
                this.collectAmount = null;
            } else {
                this.collectAmount = collectAmount;
            }
            if ((seen & 8) == 0) {
                this.collectedType = null;
            } else {
                this.collectedType = collectedType;
            }
            if ((seen & 16) == 0) {
                this.collectedAmount = null;
            } else {
                this.collectedAmount = collectedAmount;
            }
            if ((seen & 32) == 0) {
                this.posRef = null;
            } else {
                this.posRef = posRef;
            }
        }

        public static final class $serializer implements GeneratedSerializer {
            public static final $serializer INSTANCE = new $serializer();
            public static final int $stable = 8;
            private static final SerialDescriptor descriptor;

            static {
                // All six elements are optional, type included, so even an empty payment structure
                // decodes without error.
                PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.domain.Delivery.Payment", INSTANCE, 6);
                generated.addElement("type", true);
                generated.addElement("typeLabel", true);
                generated.addElement("collectAmount", true);
                generated.addElement("collectedType", true);
                generated.addElement("collectedAmount", true);
                generated.addElement("posRef", true);
                descriptor = generated;
            }

            private $serializer() {
            }

            @Override
            public final KSerializer[] childSerializers() {
                // type uses the non-nullable StringSerializer: it is optional but cannot be an
                // explicit null. The other strings and both Money fields are wrapped as nullable.
                StringSerializer string = StringSerializer.INSTANCE;
                KSerializer typeLabel = BuiltinSerializersKt.getNullable(string);
                MoneySerializer money = MoneySerializer.INSTANCE;
                return new KSerializer[]{string, typeLabel, BuiltinSerializersKt.getNullable(money), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(money), BuiltinSerializersKt.getNullable(string)};
            }

            @Override
            public final Payment deserialize(Decoder decoder) {
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeDecoder input = decoder.beginStructure(descriptor);
                int seen = 0;
                String type = null;
                String typeLabel = null;
                Money collectAmount = null;
                String collectedType = null;
                Money collectedAmount = null;
                String posRef = null;
                boolean reading = true;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // type is read with decodeStringElement, so a present type must be a
                        // string. An absent one becomes "unknown" in the constructor.
                        type = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        typeLabel = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, typeLabel);
                        seen |= 2;
                    } else if (index == 2) {
                        // Money values are decoded by MoneySerializer.INSTANCE, the same
                        // serializer childSerializers lists and serialize writes with.
                        collectAmount = (Money) input.decodeNullableSerializableElement(descriptor, 2, MoneySerializer.INSTANCE, collectAmount);
                        seen |= 4;
                    } else if (index == 3) {
                        collectedType = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, collectedType);
                        seen |= 8;
                    } else if (index == 4) {
                        collectedAmount = (Money) input.decodeNullableSerializableElement(descriptor, 4, MoneySerializer.INSTANCE, collectedAmount);
                        seen |= 16;
                    } else if (index != 5) {
                        throw new UnknownFieldException(index);
                    } else {
                        posRef = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, posRef);
                        seen |= 32;
                    }
                }
                input.endStructure(descriptor);
                // The mask constructor turns a clear bit 1 into "unknown". Example: input with
                // only collectAmount gives seen = 4, so type is "unknown" and the other fields are
                // null.
                return new Payment(seen, type, typeLabel, collectAmount, collectedType, collectedAmount, posRef);
            }

            public final void serialize(Encoder encoder, Payment payment) {
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeEncoder output = encoder.beginStructure(descriptor);
                // type is omitted only when it equals the default "unknown", so decoding the
                // encoded form gives back "unknown" again.
                if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(payment.type, "unknown")) {
                    output.encodeStringElement(descriptor, 0, payment.type);
                }
                if (output.shouldEncodeElementDefault(descriptor, 1) || payment.typeLabel != null) {
                    output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, payment.typeLabel);
                }
                if (output.shouldEncodeElementDefault(descriptor, 2) || payment.collectAmount != null) {
                    output.encodeNullableSerializableElement(descriptor, 2, MoneySerializer.INSTANCE, payment.collectAmount);
                }
                if (output.shouldEncodeElementDefault(descriptor, 3) || payment.collectedType != null) {
                    output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, payment.collectedType);
                }
                if (output.shouldEncodeElementDefault(descriptor, 4) || payment.collectedAmount != null) {
                    output.encodeNullableSerializableElement(descriptor, 4, MoneySerializer.INSTANCE, payment.collectedAmount);
                }
                if (output.shouldEncodeElementDefault(descriptor, 5) || payment.posRef != null) {
                    output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, payment.posRef);
                }
                output.endStructure(descriptor);
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                serialize(encoder, (Payment) value);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }
        }

        public static final class Companion {
            public final KSerializer<Payment> serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * Interpreting the raw type text is left to PaymentMethod.parse. Delivery.collectAmount only
         * checks the result for ONLINE.
         */
        public final PaymentMethod parseType() {
            // The result is the source of collectAmount's ONLINE check. What an unrecognised type
            // string maps to depends on PaymentMethod.parse.
            return PaymentMethod.parse(this.type);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Payment)) {
                return false;
            }
            Payment payment = (Payment) obj;
            // Money fields compare with Money.equals through areEqual, and both amounts and all
            // strings must match.
            if (!Intrinsics.areEqual(this.type, payment.type) || !Intrinsics.areEqual(this.typeLabel, payment.typeLabel) || !Intrinsics.areEqual(this.collectAmount, payment.collectAmount) || !Intrinsics.areEqual(this.collectedType, payment.collectedType) || !Intrinsics.areEqual(this.collectedAmount, payment.collectedAmount) || !Intrinsics.areEqual(this.posRef, payment.posRef)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // type.hashCode() is called without a null check because both constructors always give
            // type a value.
            int typeHash = this.type.hashCode() * 31;
            String typeLabel = this.typeLabel;
            int labelHash = (typeHash + (typeLabel == null ? 0 : typeLabel.hashCode())) * 31;
            Money collectAmount = this.collectAmount;
            int posRefHash = 0;
            int collectAmountHash = (labelHash + (collectAmount == null ? 0 : collectAmount.hashCode())) * 31;
            String collectedType = this.collectedType;
            int collectedTypeHash = (collectAmountHash + (collectedType == null ? 0 : collectedType.hashCode())) * 31;
            Money collectedAmount = this.collectedAmount;
            int collectedAmountHash = (collectedTypeHash + (collectedAmount == null ? 0 : collectedAmount.hashCode())) * 31;
            String posRef = this.posRef;
            if (posRef != null) {
                posRefHash = posRef.hashCode();
            }
            return collectedAmountHash + posRefHash;
        }

        @Override
        public final String toString() {
            String type = this.type;
            String typeLabel = this.typeLabel;
            Money collectAmount = this.collectAmount;
            String collectedType = this.collectedType;
            Money collectedAmount = this.collectedAmount;
            String posRef = this.posRef;
            // Prints all six fields in declaration order.
            return "Payment(type=" + type + ", typeLabel=" + typeLabel + ", collectAmount=" + collectAmount + ", collectedType=" + collectedType + ", collectedAmount=" + collectedAmount + ", posRef=" + posRef + ")";
        }
    }

    /**
     * Order details attached to a delivery: identifying strings, several Money totals, a note and
     * a list of items. label() builds a short name from the company and order codes.
     */
    public static final class OrderDetail {
        public final String channel;
        public final String company;
        public final String platformOrderCode;
        public final String kitchenTicket;
        public final String localNumber;
        public final Money subtotal;
        public final Money discountTotal;
        public final String discountLabel;
        public final Money deliveryFee;
        public final Money grandTotal;
        public final String note;
        public final List<Item> items;
        public static final Companion Companion = new Companion();
        /**
         * Indexed like the descriptor's 12 elements. Only slot 11 holds a serializer, a list
         * serializer for Item, and it is shared by childSerializers, deserialize and serialize.
         */
        public static final KSerializer[] itemSerializers = {null, null, null, null, null, null, null, null, null, null, null, new ArrayListSerializer(Item.$serializer.INSTANCE)};

        /**
         * No element is required, so this constructor never throws. A mask of 0 gives all strings
         * and amounts null and items an empty list.
         */
        public OrderDetail(int seen, String channel, String company, String platformOrderCode, String kitchenTicket, String localNumber, Money subtotal, Money discountTotal, String discountLabel, Money deliveryFee, Money grandTotal, String note, List items) {
            if ((seen & 1) == 0) {
                this.channel = null;
            } else {
                this.channel = channel;
            }
            if ((seen & 2) == 0) {
                this.company = null;
            } else {
                this.company = company;
            }
            if ((seen & 4) == 0) {
                this.platformOrderCode = null;
            } else {
                this.platformOrderCode = platformOrderCode;
            }
            if ((seen & 8) == 0) {
                this.kitchenTicket = null;
            } else {
                this.kitchenTicket = kitchenTicket;
            }
            if ((seen & 16) == 0) {
                this.localNumber = null;
            } else {
                this.localNumber = localNumber;
            }
            if ((seen & 32) == 0) {
                this.subtotal = null;
            } else {
                this.subtotal = subtotal;
            }
            if ((seen & 64) == 0) {
                this.discountTotal = null;
            } else {
                this.discountTotal = discountTotal;
            }
            if ((seen & 128) == 0) {
                this.discountLabel = null;
            } else {
                this.discountLabel = discountLabel;
            }
            if ((seen & 256) == 0) {
                this.deliveryFee = null;
            } else {
                this.deliveryFee = deliveryFee;
            }
            if ((seen & 512) == 0) {
                this.grandTotal = null;
            } else {
                this.grandTotal = grandTotal;
            }
            if ((seen & 1024) == 0) {
                this.note = null;
            } else {
                this.note = note;
            }
            if ((seen & 2048) == 0) {
                // A missing items list becomes CollectionsKt.emptyList(). serialize compares against
                // the same instance to decide whether to leave the list out.
                this.items = CollectionsKt.emptyList();
            } else {
                this.items = items;
            }
        }

        public static final class $serializer implements GeneratedSerializer {
            public static final $serializer INSTANCE = new $serializer();
            public static final int $stable = 8;
            private static final SerialDescriptor descriptor;

            static {
                // Twelve optional elements. items comes last at index 11, matching bit 2048 in the
                // constructor.
                PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.domain.Delivery.OrderDetail", INSTANCE, 12);
                generated.addElement("channel", true);
                generated.addElement("company", true);
                generated.addElement("platformOrderCode", true);
                generated.addElement("kitchenTicket", true);
                generated.addElement("localNumber", true);
                generated.addElement("subtotal", true);
                generated.addElement("discountTotal", true);
                generated.addElement("discountLabel", true);
                generated.addElement("deliveryFee", true);
                generated.addElement("grandTotal", true);
                generated.addElement("note", true);
                generated.addElement("items", true);
                descriptor = generated;
            }

            private $serializer() {
            }

            @Override
            public final KSerializer[] childSerializers() {
                // Reads the shared array so that the list serializer reported here is the same one
                // used to decode and encode items.
                KSerializer[] serializers = OrderDetail.itemSerializers;
                StringSerializer string = StringSerializer.INSTANCE;
                KSerializer channel = BuiltinSerializersKt.getNullable(string);
                KSerializer company = BuiltinSerializersKt.getNullable(string);
                KSerializer platformOrderCode = BuiltinSerializersKt.getNullable(string);
                KSerializer kitchenTicket = BuiltinSerializersKt.getNullable(string);
                KSerializer localNumber = BuiltinSerializersKt.getNullable(string);
                MoneySerializer money = MoneySerializer.INSTANCE;
                // The Money totals share one MoneySerializer, wrapped as nullable. items uses
                // serializers[11] as is, so it is not nullable.
                return new KSerializer[]{channel, company, platformOrderCode, kitchenTicket, localNumber, BuiltinSerializersKt.getNullable(money), BuiltinSerializersKt.getNullable(money), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(money), BuiltinSerializersKt.getNullable(money), BuiltinSerializersKt.getNullable(string), serializers[11]};
            }

            @Override
            public final OrderDetail deserialize(Decoder decoder) {
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeDecoder input = decoder.beginStructure(descriptor);
                // Same shared array used by childSerializers, so slot 11 is the only entry this
                // method reads.
                KSerializer[] serializers = OrderDetail.itemSerializers;
                String channel = null;
                String company = null;
                String platformOrderCode = null;
                String kitchenTicket = null;
                String localNumber = null;
                Money subtotal = null;
                Money discountTotal = null;
                String discountLabel = null;
                Money deliveryFee = null;
                Money grandTotal = null;
                String note = null;
                List items = null;
                boolean reading = true;
                int seen = 0;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            channel = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, channel);
                            seen |= 1;
                            break;
                        case 1:
                            company = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, company);
                            seen |= 2;
                            break;
                        case 2:
                            platformOrderCode = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, platformOrderCode);
                            seen |= 4;
                            break;
                        case 3:
                            kitchenTicket = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, kitchenTicket);
                            seen |= 8;
                            break;
                        case 4:
                            localNumber = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, localNumber);
                            seen |= 16;
                            break;
                        case 5:
                            subtotal = (Money) input.decodeNullableSerializableElement(descriptor, 5, MoneySerializer.INSTANCE, subtotal);
                            seen |= 32;
                            break;
                        case 6:
                            discountTotal = (Money) input.decodeNullableSerializableElement(descriptor, 6, MoneySerializer.INSTANCE, discountTotal);
                            seen |= 64;
                            break;
                        case 7:
                            discountLabel = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, discountLabel);
                            seen |= 128;
                            break;
                        case 8:
                            deliveryFee = (Money) input.decodeNullableSerializableElement(descriptor, 8, MoneySerializer.INSTANCE, deliveryFee);
                            seen |= 256;
                            break;
                        case 9:
                            grandTotal = (Money) input.decodeNullableSerializableElement(descriptor, 9, MoneySerializer.INSTANCE, grandTotal);
                            seen |= 512;
                            break;
                        case 10:
                            note = (String) input.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, note);
                            seen |= 1024;
                            break;
                        case 11:
                            // items is read with decodeSerializableElement, not decodeNullableSerializableElement, so an
                            // explicit null for the list is not accepted as a value.
                            items = (List) input.decodeSerializableElement(descriptor, 11, serializers[11], items);
                            seen |= 2048;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                input.endStructure(descriptor);
                // items stays null here when absent, and the constructor replaces it with an empty
                // list.
                return new OrderDetail(seen, channel, company, platformOrderCode, kitchenTicket, localNumber, subtotal, discountTotal, discountLabel, deliveryFee, grandTotal, note, items);
            }

            /**
             * Writes the eleven nullable elements only when non-null or when defaults are
             * requested, then decides on items by comparing with the empty list.
             */
            public final void serialize(Encoder encoder, OrderDetail orderDetail) {
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeEncoder output = encoder.beginStructure(descriptor);
                if (output.shouldEncodeElementDefault(descriptor, 0) || orderDetail.channel != null) {
                    output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, orderDetail.channel);
                }
                if (output.shouldEncodeElementDefault(descriptor, 1) || orderDetail.company != null) {
                    output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, orderDetail.company);
                }
                if (output.shouldEncodeElementDefault(descriptor, 2) || orderDetail.platformOrderCode != null) {
                    output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, orderDetail.platformOrderCode);
                }
                if (output.shouldEncodeElementDefault(descriptor, 3) || orderDetail.kitchenTicket != null) {
                    output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, orderDetail.kitchenTicket);
                }
                if (output.shouldEncodeElementDefault(descriptor, 4) || orderDetail.localNumber != null) {
                    output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, orderDetail.localNumber);
                }
                if (output.shouldEncodeElementDefault(descriptor, 5) || orderDetail.subtotal != null) {
                    output.encodeNullableSerializableElement(descriptor, 5, MoneySerializer.INSTANCE, orderDetail.subtotal);
                }
                if (output.shouldEncodeElementDefault(descriptor, 6) || orderDetail.discountTotal != null) {
                    output.encodeNullableSerializableElement(descriptor, 6, MoneySerializer.INSTANCE, orderDetail.discountTotal);
                }
                if (output.shouldEncodeElementDefault(descriptor, 7) || orderDetail.discountLabel != null) {
                    output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, orderDetail.discountLabel);
                }
                if (output.shouldEncodeElementDefault(descriptor, 8) || orderDetail.deliveryFee != null) {
                    output.encodeNullableSerializableElement(descriptor, 8, MoneySerializer.INSTANCE, orderDetail.deliveryFee);
                }
                if (output.shouldEncodeElementDefault(descriptor, 9) || orderDetail.grandTotal != null) {
                    output.encodeNullableSerializableElement(descriptor, 9, MoneySerializer.INSTANCE, orderDetail.grandTotal);
                }
                if (output.shouldEncodeElementDefault(descriptor, 10) || orderDetail.note != null) {
                    output.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, orderDetail.note);
                }
                // A list equal to CollectionsKt.emptyList() is left out unless defaults are
                // requested, and it decodes back to that same empty list.
                if (output.shouldEncodeElementDefault(descriptor, 11) || !Intrinsics.areEqual(orderDetail.items, CollectionsKt.emptyList())) {
                    // Uses the list serializer from itemSerializers, so the serializer for the
                    // encoded list is the same one deserialize uses.
                    output.encodeSerializableElement(descriptor, 11, OrderDetail.itemSerializers[11], orderDetail.items);
                }
                output.endStructure(descriptor);
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                serialize(encoder, (OrderDetail) value);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }
        }

        // Company name followed by the platform order code, or else by the local number.
        public final String label() {
            String label;
            String company = this.company;
            // Without a company the method returns null no matter what the codes hold.
            // displayTitle then falls back to its own fields.
            if (company != null) {
                // An empty platformOrderCode counts as absent. Example: company "X",
                // platformOrderCode "" and localNumber "12" gives "X 12".
                if (this.platformOrderCode == null || Intrinsics.areEqual(this.platformOrderCode, "")) {
                    String localNumber = this.localNumber;
                    // When both codes are null or empty the label is the company alone. Example:
                    // company "X" gives "X".
                    if (localNumber == null || Intrinsics.areEqual(localNumber, "")) {
                        label = company;
                    } else {
                        // Concatenating the char ' ' adds a single space, not the char's numeric
                        // value, because the left operand is already a String.
                        label = company + ' ' + this.localNumber;
                    }
                } else {
                    // A present platform order code wins over localNumber. Example: company "X",
                    // platformOrderCode "77" and localNumber "12" gives "X #77".
                    label = company + " #" + this.platformOrderCode;
                }
                return label;
            }
            return null;
        }

        /**
         * Compares all twelve fields. items is compared with List.equals, element by element,
         * using Item.equals.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OrderDetail)) {
                return false;
            }
            OrderDetail orderDetail = (OrderDetail) obj;
            if (!Intrinsics.areEqual(this.channel, orderDetail.channel) || !Intrinsics.areEqual(this.company, orderDetail.company) || !Intrinsics.areEqual(this.platformOrderCode, orderDetail.platformOrderCode) || !Intrinsics.areEqual(this.kitchenTicket, orderDetail.kitchenTicket) || !Intrinsics.areEqual(this.localNumber, orderDetail.localNumber) || !Intrinsics.areEqual(this.subtotal, orderDetail.subtotal) || !Intrinsics.areEqual(this.discountTotal, orderDetail.discountTotal) || !Intrinsics.areEqual(this.discountLabel, orderDetail.discountLabel) || !Intrinsics.areEqual(this.deliveryFee, orderDetail.deliveryFee) || !Intrinsics.areEqual(this.grandTotal, orderDetail.grandTotal) || !Intrinsics.areEqual(this.note, orderDetail.note) || !Intrinsics.areEqual(this.items, orderDetail.items)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The chain ends by adding items.hashCode() directly, with no null check, because the
            // constructor always assigns a list.
            String channel = this.channel;
            int noteHash = 0;
            int channelHash = (channel == null ? 0 : channel.hashCode()) * 31;
            String company = this.company;
            int companyHash = (channelHash + (company == null ? 0 : company.hashCode())) * 31;
            String platformOrderCode = this.platformOrderCode;
            int platformOrderCodeHash = (companyHash + (platformOrderCode == null ? 0 : platformOrderCode.hashCode())) * 31;
            String kitchenTicket = this.kitchenTicket;
            int kitchenTicketHash = (platformOrderCodeHash + (kitchenTicket == null ? 0 : kitchenTicket.hashCode())) * 31;
            String localNumber = this.localNumber;
            int localNumberHash = (kitchenTicketHash + (localNumber == null ? 0 : localNumber.hashCode())) * 31;
            Money subtotal = this.subtotal;
            int subtotalHash = (localNumberHash + (subtotal == null ? 0 : subtotal.hashCode())) * 31;
            Money discountTotal = this.discountTotal;
            int discountTotalHash = (subtotalHash + (discountTotal == null ? 0 : discountTotal.hashCode())) * 31;
            String discountLabel = this.discountLabel;
            int discountLabelHash = (discountTotalHash + (discountLabel == null ? 0 : discountLabel.hashCode())) * 31;
            Money deliveryFee = this.deliveryFee;
            int deliveryFeeHash = (discountLabelHash + (deliveryFee == null ? 0 : deliveryFee.hashCode())) * 31;
            Money grandTotal = this.grandTotal;
            int grandTotalHash = (deliveryFeeHash + (grandTotal == null ? 0 : grandTotal.hashCode())) * 31;
            String note = this.note;
            if (note != null) {
                noteHash = note.hashCode();
            }
            return this.items.hashCode() + ((grandTotalHash + noteHash) * 31);
        }

        @Override
        public final String toString() {
            String channel = this.channel;
            String company = this.company;
            String platformOrderCode = this.platformOrderCode;
            String kitchenTicket = this.kitchenTicket;
            String localNumber = this.localNumber;
            Money subtotal = this.subtotal;
            Money discountTotal = this.discountTotal;
            String discountLabel = this.discountLabel;
            Money deliveryFee = this.deliveryFee;
            Money grandTotal = this.grandTotal;
            String note = this.note;
            List list = this.items;
            // Prints every field. items appears in the list's own toString form with each Item's
            // toString inside.
            return "OrderDetail(channel=" + channel + ", company=" + company + ", platformOrderCode=" + platformOrderCode + ", kitchenTicket=" + kitchenTicket + ", localNumber=" + localNumber + ", subtotal=" + subtotal + ", discountTotal=" + discountTotal + ", discountLabel=" + discountLabel + ", deliveryFee=" + deliveryFee + ", grandTotal=" + grandTotal + ", note=" + note + ", items=" + list + ")";
        }

        /**
         * One order line: a required product name, optional option and note, lists of removed
         * ingredients and modifiers, a quantity that defaults to 1 and an optional line total.
         */
        public static final class Item {
            public final String productName;
            public final String optionName;
            public final String note;
            public final List<String> removedIngredients;
            public final int quantity;
            public final Money lineTotal;
            public final List<Modifier> modifiers;
            public static final Companion Companion = new Companion();
            /**
             * Seven slots that follow the descriptor order. Only slot 3, a list of strings, and
             * slot 6, a list of Modifier, hold serializers, and the other five are null.
             */
            public static final KSerializer[] fieldSerializers = {null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null, null, new ArrayListSerializer(Modifier.$serializer.INSTANCE)};

            /**
             * The required mask is 1, for productName. Example: seen = 30 has every optional
             * element from bit 2 to bit 16 but no product name, and 30 & 1 = 0, so
             * throwMissingFieldException is called.
             */
            public Item(int seen, String productName, String optionName, String note, List removedIngredients, int quantity, Money lineTotal, List modifiers) {
                if (1 != (seen & 1)) {
                    PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
                }
                this.productName = productName;
                if ((seen & 2) == 0) {
                    this.optionName = null;
                } else {
                    this.optionName = optionName;
                }
                if ((seen & 4) == 0) {
                    this.note = null;
                } else {
                    this.note = note;
                }
                if ((seen & 8) == 0) {
                    // An absent list becomes emptyList() rather than null, so hashCode and the
                    // serializer's comparison can use the list directly.
                    this.removedIngredients = CollectionsKt.emptyList();
                } else {
                    this.removedIngredients = removedIngredients;
                }
                if ((seen & 16) == 0) {
                    // quantity defaults to 1, not 0. Example: seen = 1 gives quantity 1 even
                    // though deserialize passes its starting value 0.
                    this.quantity = 1;
                } else {
                    this.quantity = quantity;
                }
                if ((seen & 32) == 0) {
                    this.lineTotal = null;
                } else {
                    this.lineTotal = lineTotal;
                }
                if ((seen & 64) == 0) {
                    this.modifiers = CollectionsKt.emptyList();
                } else {
                    this.modifiers = modifiers;
                }
            }

            public static final class $serializer implements GeneratedSerializer {
                public static final $serializer INSTANCE = new $serializer();
                public static final int $stable = 8;
                private static final SerialDescriptor descriptor;

                static {
                    // Seven elements, with only productName non-optional, which matches the
                    // constructor's required mask 1.
                    PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.domain.Delivery.OrderDetail.Item", INSTANCE, 7);
                    generated.addElement("productName", false);
                    generated.addElement("optionName", true);
                    generated.addElement("note", true);
                    generated.addElement("removedIngredients", true);
                    generated.addElement("quantity", true);
                    generated.addElement("lineTotal", true);
                    generated.addElement("modifiers", true);
                    descriptor = generated;
                }

                private $serializer() {
                }

                @Override
                public final KSerializer[] childSerializers() {
                    KSerializer[] serializers = Item.fieldSerializers;
                    StringSerializer string = StringSerializer.INSTANCE;
                    KSerializer optionName = BuiltinSerializersKt.getNullable(string);
                    KSerializer note = BuiltinSerializersKt.getNullable(string);
                    // The two lists come from the shared fieldSerializers array, so
                    // childSerializers, deserialize and serialize all use the same list
                    // serializers.
                    KSerializer removedIngredients = serializers[3];
                    KSerializer lineTotal = BuiltinSerializersKt.getNullable(MoneySerializer.INSTANCE);
                    KSerializer modifiers = serializers[6];
                    // quantity uses the plain IntSerializer, so it cannot be null, and lineTotal
                    // is the only nullable Money here.
                    return new KSerializer[]{string, optionName, note, removedIngredients, IntSerializer.INSTANCE, lineTotal, modifiers};
                }

                @Override
                public final Item deserialize(Decoder decoder) {
                    SerialDescriptor descriptor = $serializer.descriptor;
                    CompositeDecoder input = decoder.beginStructure(descriptor);
                    KSerializer[] serializers = Item.fieldSerializers;
                    String productName = null;
                    String optionName = null;
                    String note = null;
                    List removedIngredients = null;
                    // quantity starts at 0 as a placeholder, and the constructor discards it in
                    // favour of 1 whenever bit 16 is clear.
                    int quantity = 0;
                    Money lineTotal = null;
                    List modifiers = null;
                    boolean reading = true;
                    int seen = 0;
                    while (reading) {
                        int index = input.decodeElementIndex(descriptor);
                        switch (index) {
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                productName = input.decodeStringElement(descriptor, 0);
                                seen |= 1;
                                break;
                            case 1:
                                optionName = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, optionName);
                                seen |= 2;
                                break;
                            case 2:
                                note = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, note);
                                seen |= 4;
                                break;
                            case 3:
                                // The lists are read with decodeSerializableElement, so an
                                // explicit null is not accepted for them, just as for
                                // OrderDetail.items.
                                removedIngredients = (List) input.decodeSerializableElement(descriptor, 3, serializers[3], removedIngredients);
                                seen |= 8;
                                break;
                            case 4:
                                quantity = input.decodeIntElement(descriptor, 4);
                                seen |= 16;
                                break;
                            case 5:
                                lineTotal = (Money) input.decodeNullableSerializableElement(descriptor, 5, MoneySerializer.INSTANCE, lineTotal);
                                seen |= 32;
                                break;
                            case 6:
                                modifiers = (List) input.decodeSerializableElement(descriptor, 6, serializers[6], modifiers);
                                seen |= 64;
                                break;
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }
                    input.endStructure(descriptor);
                    // The mask decides the defaults. Example: input with only productName gives
                    // seen = 1, so both lists are empty and quantity is 1.
                    return new Item(seen, productName, optionName, note, removedIngredients, quantity, lineTotal, modifiers);
                }

                /**
                 * productName is always written, and optional elements are left out when they
                 * equal the constructor defaults: null, an empty list or quantity 1.
                 */
                public final void serialize(Encoder encoder, Item item) {
                    SerialDescriptor descriptor = $serializer.descriptor;
                    CompositeEncoder output = encoder.beginStructure(descriptor);
                    output.encodeStringElement(descriptor, 0, item.productName);
                    if (output.shouldEncodeElementDefault(descriptor, 1) || item.optionName != null) {
                        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, item.optionName);
                    }
                    if (output.shouldEncodeElementDefault(descriptor, 2) || item.note != null) {
                        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, item.note);
                    }
                    if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(item.removedIngredients, CollectionsKt.emptyList())) {
                        output.encodeSerializableElement(descriptor, 3, Item.fieldSerializers[3], item.removedIngredients);
                    }
                    // A quantity of 1 is omitted and decodes back to 1. Any other value, 0
                    // included, is written out.
                    if (output.shouldEncodeElementDefault(descriptor, 4) || item.quantity != 1) {
                        output.encodeIntElement(descriptor, 4, item.quantity);
                    }
                    if (output.shouldEncodeElementDefault(descriptor, 5) || item.lineTotal != null) {
                        output.encodeNullableSerializableElement(descriptor, 5, MoneySerializer.INSTANCE, item.lineTotal);
                    }
                    // modifiers equal to the empty list are left out unless defaults are
                    // requested, so they decode back to the same empty list.
                    if (output.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(item.modifiers, CollectionsKt.emptyList())) {
                        output.encodeSerializableElement(descriptor, 6, Item.fieldSerializers[6], item.modifiers);
                    }
                    output.endStructure(descriptor);
                }

                @Override
                public void serialize(Encoder encoder, Object value) {
                    serialize(encoder, (Item) value);
                }

                @Override
                public final SerialDescriptor getDescriptor() {
                    return descriptor;
                }

                @Override
                public KSerializer[] typeParametersSerializers() {
                    return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
                }
            }

            /**
             * quantity compares as an int, and the lists compare element by element through
             * List.equals.
             */
            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Item)) {
                    return false;
                }
                Item item = (Item) obj;
                if (!Intrinsics.areEqual(this.productName, item.productName) || !Intrinsics.areEqual(this.optionName, item.optionName) || !Intrinsics.areEqual(this.note, item.note) || !Intrinsics.areEqual(this.removedIngredients, item.removedIngredients) || this.quantity != item.quantity || !Intrinsics.areEqual(this.lineTotal, item.lineTotal) || !Intrinsics.areEqual(this.modifiers, item.modifiers)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // 31-based chain in declaration order. productName, removedIngredients and
                // modifiers are hashed without null checks because they are either required or
                // default to an empty list.
                int productNameHash = this.productName.hashCode() * 31;
                String optionName = this.optionName;
                int lineTotalHash = 0;
                int optionNameHash = (productNameHash + (optionName == null ? 0 : optionName.hashCode())) * 31;
                String note = this.note;
                int combined = ((this.removedIngredients.hashCode() + ((optionNameHash + (note == null ? 0 : note.hashCode())) * 31)) * 31 + Integer.hashCode(this.quantity)) * 31;
                Money lineTotal = this.lineTotal;
                if (lineTotal != null) {
                    lineTotalHash = lineTotal.hashCode();
                }
                return this.modifiers.hashCode() + ((combined + lineTotalHash) * 31);
            }

            @Override
            public final String toString() {
                String productName = this.productName;
                String optionName = this.optionName;
                String note = this.note;
                List list = this.removedIngredients;
                int quantity = this.quantity;
                Money lineTotal = this.lineTotal;
                List list2 = this.modifiers;
                // Prints all seven fields. Lists appear in their own toString form.
                return "Item(productName=" + productName + ", optionName=" + optionName + ", note=" + note + ", removedIngredients=" + list + ", quantity=" + quantity + ", lineTotal=" + lineTotal + ", modifiers=" + list2 + ")";
            }

            public static final class Companion {
                public final KSerializer<Item> serializer() {
                    return $serializer.INSTANCE;
                }
            }
        }

        /**
         * A modifier on an item: a required name and a quantity that defaults to 1.
         */
        public static final class Modifier {
            public final String name;
            public final int quantity;
            public static final Companion Companion = new Companion();

            /**
             * The parameters put quantity before name, while the descriptor puts name at element 0
             * and quantity at element 1. Callers must pass them in this parameter order, as
             * deserialize does.
             */
            public Modifier(int seen, int quantity, String name) {
                // Required mask 1 covers name. Example: seen = 2 has only quantity, and 2 & 1 = 0,
                // so the call throws.
                if (1 != (seen & 1)) {
                    PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
                }
                this.name = name;
                if ((seen & 2) == 0) {
                    // An absent quantity becomes 1. Example: seen = 1 gives quantity 1, not the
                    // placeholder 0.
                    this.quantity = 1;
                } else {
                    this.quantity = quantity;
                }
            }

            public static final class $serializer implements GeneratedSerializer {
                public static final $serializer INSTANCE = new $serializer();
                public static final int $stable = 8;
                private static final SerialDescriptor descriptor;

                static {
                    // Two elements: name is required and quantity is optional.
                    PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.domain.Delivery.OrderDetail.Modifier", INSTANCE, 2);
                    generated.addElement("name", false);
                    generated.addElement("quantity", true);
                    descriptor = generated;
                }

                private $serializer() {
                }

                @Override
                public final KSerializer[] childSerializers() {
                    // Neither serializer is wrapped as nullable: name is a required string and
                    // quantity a plain int.
                    return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
                }

                @Override
                public final Modifier deserialize(Decoder decoder) {
                    SerialDescriptor descriptor = $serializer.descriptor;
                    CompositeDecoder input = decoder.beginStructure(descriptor);
                    String name = null;
                    boolean reading = true;
                    int seen = 0;
                    // Placeholder only. The constructor replaces it with 1 when bit 2 is clear.
                    int quantity = 0;
                    while (reading) {
                        int index = input.decodeElementIndex(descriptor);
                        if (index == -1) {
                            reading = false;
                        } else if (index == 0) {
                            name = input.decodeStringElement(descriptor, 0);
                            seen |= 1;
                        } else if (index != 1) {
                            throw new UnknownFieldException(index);
                        } else {
                            quantity = input.decodeIntElement(descriptor, 1);
                            seen |= 2;
                        }
                    }
                    input.endStructure(descriptor);
                    // Arguments follow the constructor's order, quantity before name, not the
                    // element order.
                    return new Modifier(seen, quantity, name);
                }

                public final void serialize(Encoder encoder, Modifier modifier) {
                    SerialDescriptor descriptor = $serializer.descriptor;
                    CompositeEncoder output = encoder.beginStructure(descriptor);
                    output.encodeStringElement(descriptor, 0, modifier.name);
                    // A quantity of 1 is left out unless defaults are requested, and the
                    // constructor restores it on decode.
                    if (output.shouldEncodeElementDefault(descriptor, 1) || modifier.quantity != 1) {
                        output.encodeIntElement(descriptor, 1, modifier.quantity);
                    }
                    output.endStructure(descriptor);
                }

                @Override
                public void serialize(Encoder encoder, Object value) {
                    serialize(encoder, (Modifier) value);
                }

                @Override
                public final SerialDescriptor getDescriptor() {
                    return descriptor;
                }

                @Override
                public KSerializer[] typeParametersSerializers() {
                    return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
                }
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Modifier)) {
                    return false;
                }
                Modifier modifier = (Modifier) obj;
                // Equal when name and quantity both match, with null-safe comparison for name.
                if (!Intrinsics.areEqual(this.name, modifier.name) || this.quantity != modifier.quantity) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Example: name "a" (hash 97) with quantity 2 gives 97 × 31 + 2 = 3009.
                return Integer.hashCode(this.quantity) + (this.name.hashCode() * 31);
            }

            @Override
            public final String toString() {
                String name = this.name;
                int quantity = this.quantity;
                // Prints name, then quantity.
                return "Modifier(name=" + name + ", quantity=" + quantity + ")";
            }

            public static final class Companion {
                public final KSerializer<Modifier> serializer() {
                    return $serializer.INSTANCE;
                }
            }
        }

        /**
         * Hands out the singleton OrderDetail serializer. The nested Item and Modifier types have
         * companions of their own.
         */
        public static final class Companion {
            public final KSerializer<OrderDetail> serializer() {
                return $serializer.INSTANCE;
            }
        }
    }
}

/*
 * Bundles nine unrelated no-argument actions behind one Function0, chosen by kind and fed by two
 * untyped fields whose roles change per branch. The branches launch a session retry, unlock the
 * environment selector in preferences, or forward a value to a callback. Others build a JSON
 * name-to-index map for a serial descriptor, open a link, chain two callbacks, set a text state,
 * or open the dialer with a cleaned phone number. Every branch except kind 3 returns Unit; kind 3
 * returns the map.
 */
package app.courier.actions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import app.login.AppPreferences;
import app.network.client.Environment;
import app.courier.session.CourierAuth;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNames;
import kotlinx.serialization.json.JsonNamingStrategy;

public final class MultiActionRunner implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    /**
     * first and second are cast per kind; a mismatched type throws ClassCastException only when
     * invoke runs.
     */
    public final Object first;
    public final Object second;

    public MultiActionRunner(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // first is the scope and second the CourierAuth given to SessionRetryAction; the
                // launch does not wait.
                BuildersKt.launch((CoroutineScope) this.first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionRetryAction((CourierAuth) this.second));
                return Unit.INSTANCE;
            case 1: {
                SharedPreferences sharedPreferences = AppPreferences.prefs;
                // prefs must be initialised before this branch runs; otherwise the Kotlin
                // uninitialised-property error is thrown and neither state changes.
                if (sharedPreferences != null) {
                    // apply writes in the background; both states are set to true right after it,
                    // without waiting for the write.
                    sharedPreferences.edit().putBoolean("kurye.environmentSelectorUnlocked", true).apply();
                    ((MutableState) this.first).setValue(Boolean.TRUE);
                    ((MutableState) this.second).setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                // This call always throws, so the throw null below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            case 2:
                ((Function1) this.first).invoke((Environment) this.second);
                return Unit.INSTANCE;
            case 3: {
                // Maps every accepted JSON name of the descriptor to its element index.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Json jsonContext = (Json) this.second;
                boolean caseInsensitive = jsonContext.getConfiguration().getDecodeEnumsCaseInsensitive();
                SerialDescriptor serialDescriptor = (SerialDescriptor) this.first;
                // Names are lower-cased only when decodeEnumsCaseInsensitive is set and the descriptor
                // is an enum's.
                boolean lowercase = caseInsensitive && Intrinsics.areEqual(serialDescriptor.getKind(), SerialKind.ENUM.INSTANCE);
                // A naming strategy applies only to class descriptors; for any other kind the
                // resolver stays null.
                JsonNamingStrategy jsonNameResolver = Intrinsics.areEqual(serialDescriptor.getKind(), StructureKind.CLASS.INSTANCE) ? jsonContext.getConfiguration().getNamingStrategy() : null;
                int elementsCount = serialDescriptor.getElementsCount();
                for (int i = 0; i < elementsCount; i++) {
                    Iterable elementAnnotations = serialDescriptor.getElementAnnotations(i);
                    ArrayList arrayList = new ArrayList();
                    for (Object annotation : elementAnnotations) {
                        if (annotation instanceof JsonNames) {
                            arrayList.add(annotation);
                        }
                    }
                    // Only an element with exactly one JsonNames annotation contributes
                    // alternative names; elements with none or several are skipped here.
                    JsonNames jsonNames = (JsonNames) (arrayList.size() == 1 ? arrayList.get(0) : null);
                    if (jsonNames != null) {
                        String[] names = jsonNames.names();
                        if (names != null) {
                            for (String name : names) {
                                if (lowercase) {
                                    name = name.toLowerCase(Locale.ROOT);
                                    Intrinsics.checkNotNullExpressionValue(name, "toLowerCase(...)");
                                }
                                // A later put overwrites an earlier one, so a name shared by two
                                // elements maps to the higher index.
                                linkedHashMap.put(name, i);
                            }
                        }
                    }
                    // Example: element name Active in an enum with case-insensitive decoding adds
                    // active; in a class with a naming strategy the strategy's name is added; with
                    // neither, the plain element name is not added.
                    String lowerCase = lowercase ? serialDescriptor.getElementName(i).toLowerCase(Locale.ROOT) : jsonNameResolver != null ? jsonNameResolver.serialNameForJson(serialDescriptor, i, serialDescriptor.getElementName(i)) : null;
                    if (lowerCase != null) {
                        linkedHashMap.put(lowerCase, i);
                    }
                }
                // An empty result returns the shared empty map rather than the new map.
                return linkedHashMap.isEmpty() ? MapsKt.emptyMap() : linkedHashMap;
            }
            case 4:
                ((Function1) this.first).invoke(this.second);
                return Unit.INSTANCE;
            case 5: {
                MutableState urlState = (MutableState) this.second;
                String url = (String) urlState.getValue();
                Context context = (Context) this.first;
                if (url == null) {
                    // With no stored URL, the store page built from this app's package name is
                    // opened instead.
                    url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                }
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(url, "url");
                try {
                    // Any failure to start the activity, such as no app handling the link, is
                    // swallowed and the action still returns Unit.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Throwable ignored) {
                }
                return Unit.INSTANCE;
            }
            // first runs before second; if first throws, second does not run.
            case 6:
                ((Function0) this.first).invoke();
                ((Function0) this.second).invoke();
                return Unit.INSTANCE;
            // first becomes the new text of the state in second; a null first is stored as null.
            case 7: {
                ((MutableState) this.second).setValue((String) this.first);
                return Unit.INSTANCE;
            }
            default: {
                // Dials the number before the first comma; digits after it are appended as pauses.
                Context context = (Context) this.first;
                Intrinsics.checkNotNullParameter(context, "context");
                String phone = (String) this.second;
                boolean dialable = false;
                if (phone != null) {
                    // Only the text before the first comma counts toward the number; without a
                    // comma the whole string is used.
                    String number = StringsKt.substringBefore(phone, ',', phone);
                    StringBuilder digits = new StringBuilder();
                    int length = number.length();
                    int index = 0;
                    while (index < length) {
                        char c = number.charAt(index);
                        if (Character.isDigit(c) || c == '+') {
                            digits.append(c);
                        }
                        index++;
                    }
                    String cleaned = digits.toString();
                    // Dialing needs at least 7 characters that are digits or '+', and the whole
                    // input must contain no '*'. Example: 55-12 keeps 4 digits and is skipped.
                    if (!(cleaned == null || cleaned.length() < 7 || StringsKt.contains(phone, "*", false))) {
                        dialable = true;
                    }
                }
                if (dialable) {
                    Intrinsics.checkNotNull(phone);
                    // The dial digits are rebuilt exactly as in the check above.
                    String number = StringsKt.substringBefore(phone, ',', phone);
                    StringBuilder digits = new StringBuilder();
                    int length = number.length();
                    int index = 0;
                    while (index < length) {
                        char c = number.charAt(index);
                        if (Character.isDigit(c) || c == '+') {
                            digits.append(c);
                        }
                        index++;
                    }
                    String dialDigits = digits.toString();
                    String extension = "";
                    if (StringsKt.contains(phone, ',', false)) {
                        int commaIndex = StringsKt.indexOf(phone, ',', 0, false);
                        if (commaIndex != -1) {
                            // phone now holds only the text after the first comma; any later
                            // commas are kept in the extension.
                            phone = phone.substring(commaIndex + 1, phone.length());
                            Intrinsics.checkNotNullExpressionValue(phone, "substring(...)");
                        }
                        StringBuilder extensionDigits = new StringBuilder();
                        int extensionLength = phone.length();
                        for (int i = 0; i < extensionLength; i++) {
                            char c = phone.charAt(i);
                            if (Character.isDigit(c) || c == ',') {
                                extensionDigits.append(c);
                            }
                        }
                        // Example: 12 34 56 78,9 1 gives dial digits 12345678 and extension ,91,
                        // so the URI is tel:12345678,91.
                        extension = "," + extensionDigits.toString();
                    }
                    Object result;
                    try {
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dialDigits + extension)));
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        // A failure to open the dialer is caught, and the action returns Unit
                        // either way.
                        result = ResultKt.createFailure(th);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}

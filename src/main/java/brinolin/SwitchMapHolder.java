package brinolin;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

// Maps header kinds to the case numbers of a switch statement.
public final class SwitchMapHolder {
    /**
     * Kinds not set below keep 0, so they match neither case 1 nor case 2.
     */
    public static final int[] $SwitchMap$header$ClassHeader$Kind = new int[KotlinClassHeader.Kind.values().length];

    static {
        $SwitchMap$header$ClassHeader$Kind[KotlinClassHeader.Kind.MULTIFILE_CLASS_PART.ordinal()] = 1;
        $SwitchMap$header$ClassHeader$Kind[KotlinClassHeader.Kind.FILE_FACADE.ordinal()] = 2;
    }
}

// Stand-in for Minecraft 1.21's BlockTags (class_3481): the tags VeinBreaker reads.
package net.minecraft;

public final class class_3481 {
    /**
     * Each tag starts empty here and is filled only through add, where Minecraft fills tags from
     * data packs.
     */
    public static final class_6862<class_2248> field_23062 = new class_6862<>(), field_28988 = new class_6862<>(),
            field_28989 = new class_6862<>(), field_28990 = new class_6862<>(), field_28991 = new class_6862<>(),
            field_29193 = new class_6862<>(), field_29194 = new class_6862<>(), field_29195 = new class_6862<>(),
            field_33713 = new class_6862<>(), field_33715 = new class_6862<>();
}

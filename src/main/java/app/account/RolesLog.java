package app.account;

import ezvcard.VCard;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.cache.disk.ListConcat;

/**
 * Supplies a log message for the roles of a vCard (kind 0) or for a list of preselected
 * categories (any other kind).
 */
public final class RolesLog implements Function0 {

    public final Iterable items;
    public final int kind;

    public RolesLog(Iterable items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 casts items to VCard and reads its roles; others cast to List, so a non-List
        // Iterable throws ClassCastException.
        if (kind == 0) {
            return ListConcat.concatWithList("buildVCardData: roles = ", ((VCard) items).getRoles());
        }

        String prefix = "PostListFilter: preselectedCategories = ";
        return ListConcat.concatWithList(prefix, (List) items);
    }
}

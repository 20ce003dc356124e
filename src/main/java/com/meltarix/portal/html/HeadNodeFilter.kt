/*
 * Jsoup node filter that keeps the head element and only allowlisted tags inside it. Meta refresh
 * and meta Content-Type tags are removed even when meta is allowlisted. Each non-null node is
 * checked on entry in head and again on exit in tail with the same rules. Kept tags are not
 * descended into.
 */
package com.meltarix.portal.html

import java.util.Locale

import org.jsoup.nodes.Node
import org.jsoup.select.NodeFilter

import timber.log.Timber

/**
 * Filters out unsafe HTML tags, e.g. 'meta http-equiv="refresh"', from the head section.
 */
class HeadNodeFilter : NodeFilter {
    override fun head(node: Node?, depth: Int): NodeFilter.FilterResult {
        Timber.d("head: node %s, depth %s", node?.nodeName(), depth)

        return when {
            // A null node on entry is skipped along with its subtree; in tail a null simply
            // continues.
            node == null -> NodeFilter.FilterResult.SKIP_ENTIRELY
            // This comparison is exact, unlike the lowercased allowlist lookup. The head node
            // continues so that its children get filtered.
            node.nodeName() == "head" -> NodeFilter.FilterResult.CONTINUE
            isSafeTag(node) -> NodeFilter.FilterResult.SKIP_CHILDREN
            else -> NodeFilter.FilterResult.REMOVE
        }
    }

    override fun tail(node: Node?, depth: Int): NodeFilter.FilterResult {
        Timber.d("tail: node %s, depth %s", node?.nodeName(), depth)

        return when {
            node == null -> NodeFilter.FilterResult.CONTINUE
            node.nodeName() == "head" -> NodeFilter.FilterResult.CONTINUE
            isSafeTag(node) -> NodeFilter.FilterResult.SKIP_CHILDREN
            else -> NodeFilter.FilterResult.REMOVE
        }
    }

    /**
     * The name is lowercased with Locale.ROOT so the allowlist lookup does not depend on the
     * device locale.
     */
    private fun isSafeTag(node: Node) = !isMetaRefresh(node) && !isContentType(node) && node.nodeName().lowercase(
        Locale.ROOT
    ) in ALLOWED_TAGS

    /**
     * The http-equiv value is matched case-insensitively after trimming, so " Refresh " counts. A
     * missing attribute reads as empty and does not match.
     */
    private fun isMetaRefresh(node: Node): Boolean =
        node.nodeName().equals(other = "meta", ignoreCase = true) &&
            node.attributes().getIgnoreCase("http-equiv").trim().equals(other = "refresh", ignoreCase = true)

    private fun isContentType(node: Node): Boolean =
        node.nodeName().equals(other = "meta", ignoreCase = true) &&
            node.attributes().getIgnoreCase("http-equiv").trim().equals(other = "Content-Type", ignoreCase = true)
}

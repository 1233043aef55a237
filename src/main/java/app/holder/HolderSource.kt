/*
 * Marks a LoadCallback as a Holder's source and adds no members.
 */
package app.holder

import app.image.target.LoadCallback

interface HolderSource : LoadCallback

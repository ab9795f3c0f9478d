/*
 * Wraps a JSON object and parses it into a favorites tree when load is called.
 */
package com.renvolix.smth

import org.json.JSONObject
import unnamed.FavoriteFolderTree
import unnamed.FavoriteTree

class FavoriteBoardsLoader(
    private val json: JSONObject,
) {
    suspend fun load(): FavoriteTree = FavoriteFolderTree.parseFavorites(json)
}

/*
 * Turns a favorites response (a JSON object whose "favBoards" array lists folders with ids,
 * parents, sub-folder names and items) into a FavoriteResult holding a flat board list and a
 * FavoriteNode tree. parse indexes every folder first, then expands the roots through
 * expandFolder, which calls folderNode for nested folders and groupNode for board groups. A shared
 * visited set and a per-branch path set stop a folder from being expanded twice or inside itself.
 * applyGroups can then rewrite group nodes against BoardSection data through expandGroups and
 * buildGroupChildren, and flatten turns a tree into depth-tagged rows for display.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no per-instance state: all the tree building works on maps and sets created inside parse,
 * so INSTANCE and the static helpers can be shared freely.
 */
public final class FavoriteFolderTree {

    public static final int $stable = 0;
    /**
     * Single shared instance; parseFavorites delegates to it.
     */
    public static final FavoriteFolderTree INSTANCE = new FavoriteFolderTree();

    // Sort key that puts numeric ids first, in numeric order.
    public static Comparable numericKey(String id) {
        // Throws NullPointerException on a null id before any key is built.
        id.getClass();
        Long value = i9n.r1(id);
        if (value != null) {
            return value;
        }
        // Ids for which i9n.r1 gives null all get Long.MAX_VALUE, so they sort after every id it
        // reads a smaller value for; ties among them are settled by textKey, the second key paired
        // with this one in expandFolder.
        return Long.MAX_VALUE;
    }

    public static Comparable textKey(String id) {
        // Same null check as numericKey; the id itself is the tie-breaking key.
        id.getClass();
        return id;
    }

    // Builds the child nodes of one favorite folder; folders already on the path are skipped to avoid cycles.
    public static List expandFolder(Set visited, LinkedHashMap folderById, Map childIdsByFolder, List folders,
            o7j.h contentsRef, Map folderNames, Set childFolderIds, String folderId, Set path) {
        // Everything is wrapped so any Throwable leaves through sneakyThrow unchanged, with no
        // wrapping exception.
        try {
            folderId.getClass();
            path.getClass();
            // A folder already on the current branch would recurse forever, so it yields lw3.J()
            // here instead of being expanded.
            if (path.contains(folderId)) {
                return lw3.J();
            }
            ((Collection) visited).add(folderId);
            // childPath, built by pbl.E from path and this folder's id, is what the nested
            // folderNode calls receive, so descendants can detect a loop back to this folder.
            Set childPath = pbl.E(path, folderId);
            ArrayList result = new ArrayList<>();
            Set seenKeys = new LinkedHashSet<>();
            JSONObject folder = (JSONObject) folderById.get(folderId);
            // An id with no folder object in folderById gets its items from a null array, which
            // JsonUtils.toObjectList turns into the list that is iterated below.
            List<JSONObject> items = JsonUtils.toObjectList(folder != null ? folder.optJSONArray("items") : null);
            ArrayList groupItems = new ArrayList<>();
            Iterator<JSONObject> iterator = items.iterator();
            while (iterator.hasNext()) {
                JSONObject item = iterator.next();
                // First pass over items: keep only group entries; plain boards and dir entries are
                // handled in later passes.
                if (isGroupItem(item)) {
                    groupItems.add(item);
                }
            }
            ArrayList groupBids = new ArrayList<>();
            int groupItemCount = groupItems.size();
            int groupItemIndex = 0;
            while (groupItemIndex < groupItemCount) {
                Object item = groupItems.get(groupItemIndex);
                groupItemIndex++;
                // Group items without an object "bid" are dropped here and never become group
                // nodes.
                JSONObject bid = ((JSONObject) item).optJSONObject("bid");
                if (bid != null) {
                    groupBids.add(bid);
                }
            }
            ArrayList namedGroups = new ArrayList<>();
            int groupBidCount = groupBids.size();
            int groupBidIndex = 0;
            while (groupBidIndex < groupBidCount) {
                Object group = groupBids.get(groupBidIndex);
                groupBidIndex++;
                // Groups whose id fails the p9n.O3 test are dropped, so only groups with a usable
                // id can be indexed below.
                if (!p9n.O3(JsonUtils.getString((JSONObject) group, "id"))) {
                    namedGroups.add(group);
                }
            }
            HashSet seenGroupIds = new HashSet<>();
            ArrayList uniqueGroups = new ArrayList<>();
            int namedGroupCount = namedGroups.size();
            int namedGroupIndex = 0;
            while (namedGroupIndex < namedGroupCount) {
                Object group = namedGroups.get(namedGroupIndex);
                namedGroupIndex++;
                // HashSet.add returns false for a repeated id, so only the first group object with
                // a given id is kept.
                if (seenGroupIds.add(JsonUtils.getString((JSONObject) group, "id"))) {
                    uniqueGroups.add(group);
                }
            }
            Collection groupIdList = new ArrayList<>(mw3.d0(uniqueGroups, 10));
            int uniqueGroupCount = uniqueGroups.size();
            int idIndex = 0;
            while (idIndex < uniqueGroupCount) {
                Object group = uniqueGroups.get(idIndex);
                idIndex++;
                groupIdList.add(JsonUtils.getString((JSONObject) group, "id"));
            }
            // groupIds holds the id of every kept group; board items whose bid groupId is in it
            // are left for groupNode instead of being placed directly in this folder.
            Set groupIds = vw3.f6(groupIdList);
            ArrayList groupPairs = new ArrayList<>(mw3.d0(uniqueGroups, 10));
            int pairCount = uniqueGroups.size();
            int pairIndex = 0;
            while (pairIndex < pairCount) {
                Object group = uniqueGroups.get(pairIndex);
                pairIndex++;
                JSONObject groupObject = (JSONObject) group;
                // Each pair maps a group id to its own "groupId" field, which is read as the id of
                // the parent group.
                groupPairs.add(rnp.a(JsonUtils.getString(groupObject, "id"), JsonUtils.getString(groupObject, "groupId")));
            }
            Map<String, String> parentByGroup = JsonUtils.toStringMap(groupPairs);
            Map subgroupsByParent = new LinkedHashMap<>();
            int subgroupCount = uniqueGroups.size();
            int subgroupIndex = 0;
            while (subgroupIndex < subgroupCount) {
                Object group = uniqueGroups.get(subgroupIndex);
                subgroupIndex++;
                // Groups are bucketed under their parent id in first-seen order; groupNode reads
                // these buckets to attach subgroups.
                String parentId = parentByGroup.get(JsonUtils.getString((JSONObject) group, "id"));
                Object bucket = subgroupsByParent.get(parentId);
                if (bucket == null) {
                    ArrayList newBucket = new ArrayList<>();
                    subgroupsByParent.put(parentId, newBucket);
                    bucket = newBucket;
                }
                ((List) bucket).add(group);
            }
            ArrayList boardItems = new ArrayList<>();
            Iterator<JSONObject> boardIterator = items.iterator();
            while (boardIterator.hasNext()) {
                JSONObject item = boardIterator.next();
                // Second pass: every item that is not a group, dir entries included, is a
                // candidate board.
                if (!isGroupItem(item)) {
                    boardItems.add(item);
                }
            }
            ArrayList boardBids = new ArrayList<>();
            int boardItemCount = boardItems.size();
            int boardItemIndex = 0;
            while (boardItemIndex < boardItemCount) {
                Object item = boardItems.get(boardItemIndex);
                boardItemIndex++;
                JSONObject bid = ((JSONObject) item).optJSONObject("bid");
                if (bid != null) {
                    boardBids.add(bid);
                }
            }
            Map boardsByGroup = new LinkedHashMap<>();
            int boardBidCount = boardBids.size();
            int boardBidIndex = 0;
            while (boardBidIndex < boardBidCount) {
                Object boardBid = boardBids.get(boardBidIndex);
                boardBidIndex++;
                // Boards are bucketed by their bid's "groupId", so groupNode can fetch a group's
                // boards with one lookup.
                String groupId = JsonUtils.getString((JSONObject) boardBid, "groupId");
                Object bucket = boardsByGroup.get(groupId);
                if (bucket == null) {
                    ArrayList newBucket = new ArrayList<>();
                    boardsByGroup.put(groupId, newBucket);
                    bucket = newBucket;
                }
                ((List) bucket).add(boardBid);
            }
            // Third pass builds this folder's own nodes in item order; each item yields at most
            // one node.
            for (JSONObject item : items) {
                String dirId = dirId(item);
                FavoriteNode node;
                if (dirId != null) {
                    // A dir entry becomes a nested folder node, or null if that folder is on the
                    // path or was already expanded.
                    node = folderNode(visited, contentsRef, folderNames, dirId, childPath);
                } else if (isGroupItem(item)) {
                    JSONObject bid = item.optJSONObject("bid");
                    String groupId;
                    if (bid != null) {
                        groupId = JsonUtils.getString(bid, "id");
                    } else {
                        groupId = null;
                    }
                    // A group is placed directly here only when its id is one of the kept group
                    // ids and is not a key of parentByGroup; groups with a parent entry are
                    // reached through groupNode's subgroup buckets instead.
                    if (bid != null && vw3.a2((Iterable) groupIds, groupId) && !parentByGroup.containsKey(groupId)) {
                        node = groupNode(boardsByGroup, subgroupsByParent, folderId, bid);
                    } else {
                        node = null;
                    }
                } else if (!j9n.c2(JsonUtils.getString(item, "type"), "dir", true)) {
                    // optJSONObject gives null when bid is missing or is not an object; such an
                    // item gets no node here, and parse reports it when gathering boards.
                    JSONObject bid = item.optJSONObject("bid");
                    // A board whose groupId names a kept group is skipped here because groupNode
                    // lists it under that group.
                    if (bid != null && !groupIds.contains(JsonUtils.getString(bid, "groupId"))) {
                        node = FavoriteNode.Companion.fromItem(new FavoriteItem(NewsmthJsonParser.INSTANCE.parseBoard(bid), folderId));
                    } else {
                        node = null;
                    }
                } else {
                    node = null;
                }
                // seenKeys stops two items that produce the same node key from both being added;
                // the first one wins.
                if (node != null && seenKeys.add(node.getKey())) {
                    result.add(node);
                }
            }
            // childIds are the keys of this folder's "folderList", recorded by parse.
            Set childIds = (Set) childIdsByFolder.get(folderId);
            if (childIds == null) {
                childIds = obl.k();
            }
            List childOrder;
            // With no folderList keys, child folders are found by scanning favBoards for a
            // "father" equal to this id, keeping favBoards order.
            if (childIds.isEmpty()) {
                ArrayList children = new ArrayList<>();
                Iterator folderIterator = folders.iterator();
                while (folderIterator.hasNext()) {
                    Object child = folderIterator.next();
                    if (dyb.g(JsonUtils.getString((JSONObject) child, "father"), folderId)) {
                        children.add(child);
                    }
                }
                childOrder = new ArrayList<>(mw3.d0(children, 10));
                int childCount = children.size();
                int childIndex = 0;
                while (childIndex < childCount) {
                    Object child = children.get(childIndex);
                    childIndex++;
                    childOrder.add(JsonUtils.getString((JSONObject) child, "id"));
                }
            } else {
                Collection keptIds = new ArrayList<>();
                for (Object candidate : (Iterable) childIds) {
                    String childId = (String) candidate;
                    JSONObject child = (JSONObject) folderById.get(childId);
                    // A listed child is kept when its folder object names this folder as father;
                    // otherwise it is dropped if some folder lists it as a dir item, or if it has
                    // a non-empty father pointing elsewhere; listed ids with no folder object are
                    // kept.
                    if (!dyb.g(child != null ? JsonUtils.getString(child, "father") : null, folderId)) {
                        if (childFolderIds.contains(childId)) {
                            continue;
                        }
                        JSONObject childAgain = (JSONObject) folderById.get(childId);
                        CharSequence father;
                        if (childAgain != null) {
                            father = JsonUtils.getString(childAgain, "father");
                        } else {
                            father = null;
                        }
                        if (father != null && father.length() != 0) {
                            continue;
                        }
                    }
                    keptIds.add(candidate);
                }
                // Listed children are ordered with numericKey, then textKey; for ids "10", "2" and
                // "x" the numeric keys are compared first and "x" sorts last if i9n.r1 gives null
                // for it.
                childOrder = vw3.z5(keptIds, m34.h(FavoriteFolderTree::numericKey, FavoriteFolderTree::textKey));
            }
            for (String childId : (List<String>) childOrder) {
                // Child folders reached as dir items above were already added to visited, so
                // folderNode returns null for them here and they are not duplicated.
                FavoriteNode node = folderNode(visited, contentsRef, folderNames, childId, childPath);
                if (node != null && seenKeys.add(node.getKey())) {
                    result.add(node);
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows the original throwable itself, so callers see the same exception type that
            // was raised inside.
            throw sneakyThrow(thrown);
        }
    }

    public static final FavoriteNode expandGroups(Map<String, BoardSection> sections, FavoriteNode node) {
        // Board leaves have nothing to rewrite and are returned as they are.
        if (!node.isFolder()) {
            return node;
        }
        // Group nodes carry keys of the form "group:" + folderId + ":" + groupId (see groupNode),
        // so a three-part split exposes the folder id and the group id.
        List parts = p9n.n5(node.getKey(), new char[]{':'}, false, 3, 2, null);
        // Only a key whose first part is "group" and whose group id is a folder id in some
        // BoardSection is rewritten; for "group:7:3" the section is sections.get("3").
        BoardSection section = parts.size() == 3 && dyb.g(parts.get(0), "group") ? sections.get(parts.get(2)) : null;
        if (section == null) {
            // Nodes without a matching section are kept, but their children are still walked so
            // deeper group nodes get rewritten too.
            Iterable children = node.getChildren();
            ArrayList expanded = new ArrayList<>(mw3.d0(children, 10));
            for (FavoriteNode child : (Iterable<FavoriteNode>) children) {
                expanded.add(expandGroups(sections, child));
            }
            // Copy of the node carrying the rewritten child list in place of the old one.
            return FavoriteNode.copy$default(node, null, null, null, expanded, 7, null);
        }
        Iterable folders = section.getFolders();
        ArrayList pairs = new ArrayList<>(mw3.d0(folders, 10));
        for (BoardFolder folder : (Iterable<BoardFolder>) folders) {
            pairs.add(rnp.a(folder.getId(), folder.getParentId()));
        }
        // Maps each section folder id to its parent id, the basis for grouping folders under their
        // parent below.
        Map<String, String> parentById = JsonUtils.toStringMap(pairs);
        Iterable groupedFolders = section.getFolders();
        Map foldersByParent = new LinkedHashMap<>();
        for (Object folder : groupedFolders) {
            // Buckets section folders by parent id in section order; buildGroupChildren starts
            // from the bucket of the matched group id.
            String parentId = parentById.get(((BoardFolder) folder).getId());
            Object bucket = foldersByParent.get(parentId);
            if (bucket == null) {
                bucket = new ArrayList<>();
                foldersByParent.put(parentId, bucket);
            }
            ((List) bucket).add(folder);
        }
        Iterable indexedFolders = section.getFolders();
        int capacity = bzi.u(l2e.j(mw3.d0(indexedFolders, 10)), 16);
        Map folderById = new LinkedHashMap<>(capacity);
        for (Object folder : indexedFolders) {
            folderById.put(((BoardFolder) folder).getId(), folder);
        }
        // The group id becomes the starting parent and the node's own key the prefix for generated
        // child keys.
        return FavoriteNode.copy$default(node, null, null, null, buildGroupChildren(foldersByParent, parts, folderById, section, sections, node.getChildren(), (String) parts.get(2), node.getKey()), 7, null);
    }

    public static final List<FavoriteNode> buildGroupChildren(Map<String, ? extends List<BoardFolder>> foldersByParent, List<String> parts, Map<String, BoardFolder> folderById,
            BoardSection section, Map<String, BoardSection> sections, List<FavoriteNode> children, String parentId, String nodeKey) {
        // Index of the existing children by key, used to reuse key, title and children when a
        // section folder matches an existing group node.
        int capacity = bzi.u(l2e.j(mw3.d0(children, 10)), 16);
        Map childByKey = new LinkedHashMap<>(capacity);
        Iterator<FavoriteNode> childIterator = children.iterator();
        while (childIterator.hasNext()) {
            FavoriteNode child = childIterator.next();
            childByKey.put(child.getKey(), child);
        }
        // Section folders whose parent is parentId become the sub-folders at this level.
        List<BoardFolder> subfolders = foldersByParent.get(parentId);
        if (subfolders == null) {
            subfolders = lw3.J();
        }
        Collection subfolderKeys = new ArrayList<>(mw3.d0(subfolders, 10));
        for (BoardFolder folder : subfolders) {
            // A section folder is recognised among existing children by the group-node key it
            // would have under the same folder id, parts.get(1).
            subfolderKeys.add("group:" + parts.get(1) + ":" + folder.getId());
        }
        Set subfolderKeySet = vw3.f6(subfolderKeys);
        Collection mapped = new ArrayList<>(mw3.d0(children, 10));
        for (FavoriteNode child : children) {
            // Children that are not about to be replaced by a section folder are rewritten
            // recursively; matching ones are left for the loop below to replace.
            if (!subfolderKeySet.contains(child.getKey())) {
                child = expandGroups(sections, child);
            }
            mapped.add(child);
        }
        List result = vw3.d6(mapped);
        for (BoardFolder folder : subfolders) {
            String groupKey = "group:" + parts.get(1) + ":" + folder.getId();
            FavoriteNode existing = (FavoriteNode) childByKey.get(groupKey);
            String key;
            // With no existing node, the key is generated from nodeKey: nodeKey "group:7:3" and
            // folder id "5" give "group:7:3:folder:5".
            if (existing == null || (key = existing.getKey()) == null) {
                key = nodeKey + ":folder:" + folder.getId();
            }
            String title;
            // Existing titles win; the section folder's name is used only when there is no
            // existing node or it has a null title.
            if (existing == null || (title = existing.getTitle()) == null) {
                title = folder.getName();
            }
            List<FavoriteNode> existingChildren;
            if (existing != null) {
                existingChildren = existing.getChildren();
            } else {
                existingChildren = null;
            }
            if (existingChildren == null) {
                existingChildren = lw3.J();
            }
            // Recurses with the folder id as the next parent and the new key as the prefix, so
            // nested section folders and their boards are built the same way.
            List<FavoriteNode> folderChildren = buildGroupChildren(foldersByParent, parts, folderById, section, sections, existingChildren, folder.getId(), key);
            FavoriteNode folderNode = new FavoriteNode(key, title, null, folderChildren, 4, null);
            Iterator resultIterator = result.iterator();
            int index = 0;
            while (true) {
                if (!resultIterator.hasNext()) {
                    index = -1;
                    break;
                }
                // Linear search for the existing child's position so the replacement keeps its
                // place in the list.
                if (dyb.g(((FavoriteNode) resultIterator.next()).getKey(), groupKey)) {
                    break;
                }
                index++;
            }
            // Replaced in place when found, otherwise appended after the existing children.
            if (index >= 0) {
                result.set(index, folderNode);
            } else {
                result.add(folderNode);
            }
        }
        // Board ids already present among the original children, so boards are not listed twice.
        Collection boardIds = new ArrayList<>();
        Iterator<FavoriteNode> itemIterator = children.iterator();
        while (itemIterator.hasNext()) {
            FavoriteItem item = itemIterator.next().getItem();
            Board boardDetail;
            String boardId;
            if (item != null && (boardDetail = item.getBoard()) != null) {
                boardId = boardDetail.getId();
            } else {
                boardId = null;
            }
            if (boardId != null) {
                boardIds.add(boardId);
            }
        }
        Set presentBoardIds = vw3.f6(boardIds);
        // The boards wanted at this level are those the section folder with id parentId lists; an
        // unknown parentId adds none.
        BoardFolder folder = folderById.get(parentId);
        List<String> folderBoardIds;
        if (folder != null) {
            folderBoardIds = folder.getBoardIds();
        } else {
            folderBoardIds = null;
        }
        Set wantedBoardIds = vw3.f6(folderBoardIds == null ? lw3.J() : folderBoardIds);
        for (Board entry : section.getBoards()) {
            // Missing boards are added in section board order; board "b1" under nodeKey
            // "group:7:3" gets key "group:7:3:board:b1" and an item tagged with folder id
            // parts.get(1).
            if (wantedBoardIds.contains(entry.getId()) && !presentBoardIds.contains(entry.getId())) {
                String key = nodeKey + ":board:" + entry.getId();
                String title = entry.getName();
                String sectionId = parts.get(1);
                FavoriteItem item = new FavoriteItem(entry, sectionId);
                result.add(new FavoriteNode(key, title, item, null, 8, null));
            }
        }
        return result;
    }

    public static final FavoriteNode folderNode(Set<String> visited, o7j.h<z1a<String, Set<String>, List<FavoriteNode>>> contentsRef,
            Map<String, String> folderNames, String folderId, Set<String> path) {
        // Returns null for a folder on the current path or already expanded anywhere; otherwise it
        // always builds a node.
        boolean onPath = path.contains(folderId);
        z1a contents = null;
        if (!onPath && !visited.contains(folderId)) {
            // contentsRef.X must already hold the expander set up in parse, since expansion goes
            // through it.
            Object value = contentsRef.X;
            if (value == null) {
                dyb.S("contents");
            } else {
                contents = (z1a) value;
            }
            // path is passed through unchanged; expandFolder itself adds folderId to the path for
            // the next level down.
            List children = (List) contents.f0(folderId, path);
            String name;
            // Folder nodes are keyed "dir:" + id; a folder with no recorded name gets a fixed
            // default title, and both go through normalizeText.
            return new FavoriteNode("dir:" + folderId, NewsmthJsonParser.INSTANCE.normalizeText((name = folderNames.get(folderId)) == null ? "未命名目录" : name), null,
                    children, 4, null);
        }
        return null;
    }

    public static final String dirId(JSONObject item) {
        // Only items whose type passes the j9n.c2 comparison with "dir" can name a folder;
        // everything else gives null.
        if (!j9n.c2(JsonUtils.getString(item, "type"), "dir", true)) {
            return null;
        }
        Object bid = item.opt("bid");
        // bid may be a string or a number; a numeric bid 12 yields the id "12", and any other bid
        // type yields null.
        if (bid instanceof String) {
            return (String) bid;
        }
        if (bid instanceof Number) {
            return ((Number) bid).toString();
        }
        return null;
    }

    public static final boolean isGroupItem(JSONObject item) {
        // An item is a group when its bid object has integer type 1, or failing that when its own
        // "type" matches "1" under dyb.g.
        JSONObject bid = item.optJSONObject("bid");
        if (bid != null) {
            Integer type = JsonUtils.getInt(bid, "type");
            if (type != null && type.intValue() == 1) {
                return true;
            }
        }
        if (!dyb.g(JsonUtils.getString(item, "type"), "1")) {
            return false;
        }
        return true;
    }

    public static final FavoriteNode groupNode(Map<String, ? extends List<? extends JSONObject>> boardsByGroup,
            Map<String, ? extends List<? extends JSONObject>> subgroupsByParent, String folderId, JSONObject group) {
        // Builds one group node from the buckets made in expandFolder; boards with no bucket entry
        // give a group with only subgroups.
        String groupId = JsonUtils.getString(group, "id");
        Iterable groupBoards = boardsByGroup.get(groupId);
        if (groupBoards == null) {
            groupBoards = lw3.J();
        }
        NewsmthJsonParser parser = NewsmthJsonParser.INSTANCE;
        ArrayList boards = new ArrayList<>(mw3.d0(groupBoards, 10));
        for (JSONObject boardObject : (Iterable<JSONObject>) groupBoards) {
            boards.add(parser.parseBoard(boardObject));
        }
        HashSet seenBoardIds = new HashSet<>();
        ArrayList uniqueBoards = new ArrayList<>();
        int boardCount = boards.size();
        int nodeIndex = 0;
        int boardIndex = 0;
        // Boards repeated within a group are kept once, at their first position, by board id.
        while (boardIndex < boardCount) {
            Object entry = boards.get(boardIndex);
            boardIndex++;
            if (seenBoardIds.add(((Board) entry).getId())) {
                uniqueBoards.add(entry);
            }
        }
        Collection boardNodes = new ArrayList<>(mw3.d0(uniqueBoards, 10));
        int uniqueCount = uniqueBoards.size();
        while (nodeIndex < uniqueCount) {
            Object entry = uniqueBoards.get(nodeIndex);
            nodeIndex++;
            Board boardEntry = (Board) entry;
            // Each board item is tagged with the enclosing folder id, not the group id.
            boardNodes.add(FavoriteNode.Companion.fromItem(new FavoriteItem(boardEntry, folderId)));
        }
        Iterable subgroups = subgroupsByParent.get(groupId);
        if (subgroups == null) {
            subgroups = lw3.J();
        }
        Collection subgroupNodes = new ArrayList<>(mw3.d0(subgroups, 10));
        for (JSONObject subgroup : (Iterable<JSONObject>) subgroups) {
            // Subgroups recurse through the same buckets, each producing its own nested group
            // node.
            subgroupNodes.add(groupNode(boardsByGroup, subgroupsByParent, folderId, subgroup));
        }
        // The key embeds the folder and group ids that expandGroups later splits back out; the
        // title is the group object's name as parseBoard reads it.
        return new FavoriteNode("group:" + folderId + ":" + groupId, NewsmthJsonParser.INSTANCE.parseBoard(group).getName(), null, vw3.J4(subgroupNodes, boardNodes), 4, null);
    }

    // Folders come before other nodes, each keeping its order.
    public static final List<FavoriteNode> foldersFirst(List<FavoriteNode> nodes) {
        ArrayList folders = new ArrayList<>();
        ArrayList others = new ArrayList<>();
        for (Object node : nodes) {
            if (((FavoriteNode) node).isFolder()) {
                folders.add(node);
                continue;
            }
            others.add(node);
        }
        // Folders and other nodes are gathered in one pass, each list keeping the input order.
        jsg split = new jsg<>(folders, others);
        return vw3.J4((List) split.a(), (List) split.b());
    }

    /**
     * Nodes are returned one-for-one in input order, each rewritten by expandGroups.
     */
    public final List<FavoriteNode> applyGroups(List<FavoriteNode> nodes, List<BoardSection> sections) {
        nodes.getClass();
        sections.getClass();
        ArrayList pairs = new ArrayList<>();
        // Every folder id of every section is paired with its section, so a group id can be looked
        // up directly in expandGroups.
        for (BoardSection section : sections) {
            Iterable folders = section.getFolders();
            Collection sectionPairs = new ArrayList<>(mw3.d0(folders, 10));
            for (BoardFolder folder : (Iterable<BoardFolder>) folders) {
                sectionPairs.add(rnp.a(folder.getId(), section));
            }
            qw3.t0(pairs, sectionPairs);
        }
        Map sectionByFolder = m2e.D0(pairs);
        ArrayList<FavoriteNode> result = new ArrayList<>(mw3.d0(nodes, 10));
        Iterator<FavoriteNode> iterator = nodes.iterator();
        while (iterator.hasNext()) {
            result.add(expandGroups(sectionByFolder, iterator.next()));
        }
        return result;
    }

    /** The favorites tree of a favorites response, as parse(data) reads it. */
    public static FavoriteResult parseFavorites(Object data) {
        return INSTANCE.parse(data);
    }

    /**
     * Returns null after reporting an error when data is not a JSONObject, has no "favBoards"
     * array, or a board item lacks a usable bid or id.
     */
    public final FavoriteResult parse(Object data) {
        // A null data throws NullPointerException instead of being reported.
        data.getClass();
        JSONObject root;
        if (data instanceof JSONObject) {
            root = (JSONObject) data;
        } else {
            root = null;
        }
        if (root != null) {
            JSONArray favBoards = root.optJSONArray("favBoards");
            if (favBoards != null) {
                List folders = JsonUtils.toObjectList(favBoards);
                if (folders != null) {
                    LinkedHashMap folderById = new LinkedHashMap<>();
                    Map folderNames = new LinkedHashMap<>();
                    Map childIdsByFolder = new LinkedHashMap<>();
                    Set childFolderIds = new LinkedHashSet<>();
                    ArrayList<FavoriteItem> boards = new ArrayList<>();
                    Set seenBoardIds = new LinkedHashSet<>();
                    Iterator iterator = folders.iterator();
                    while (iterator.hasNext()) {
                        // A folder whose id fails the p9n.O3 test is treated as folder "0"; the
                        // same rule is reapplied in each later pass over folders.
                        String folderId = "0";
                        JSONObject folder = (JSONObject) iterator.next();
                        String id = JsonUtils.getString(folder, "id");
                        if (!p9n.O3(id)) {
                            folderId = id;
                        }
                        // With duplicate ids the first folder object is kept for lookups, while
                        // childIdsByFolder below ends with the last one's sub-folder list.
                        folderById.putIfAbsent(folderId, folder);
                        Object folderList = folder.opt("folderList");
                        Map subfolderNames;
                        // An object folderList maps sub-folder ids to names directly.
                        if (folderList instanceof JSONObject) {
                            JSONObject folderObject = (JSONObject) folderList;
                            Iterator<String> keys = folderObject.keys();
                            keys.getClass();
                            z6l keySequence = r7l.j(keys);
                            subfolderNames = new LinkedHashMap<>();
                            for (Iterator keyIterator = keySequence.iterator(); keyIterator.hasNext();) {
                                String key = (String) keyIterator.next();
                                key.getClass();
                                subfolderNames.put(key, JsonUtils.getString(folderObject, key));
                            }
                        } else if (folderList instanceof JSONArray) {
                            JSONArray folderArray = (JSONArray) folderList;
                            Iterable range = bzi.W1(0, folderArray.length());
                            Collection pairs = new ArrayList<>();
                            Iterator rangeIterator = range.iterator();
                            while (rangeIterator.hasNext()) {
                                int index = ((gtb) rangeIterator).nextInt();
                                Object value = folderArray.opt(index);
                                String name;
                                if (value instanceof String) {
                                    name = (String) value;
                                } else {
                                    name = null;
                                }
                                jsg pair;
                                if (name != null) {
                                    pair = rnp.a(String.valueOf(index), name);
                                } else {
                                    pair = null;
                                }
                                if (pair != null) {
                                    pairs.add(pair);
                                }
                            }
                            subfolderNames = m2e.D0(pairs);
                        } else {
                            subfolderNames = m2e.z();
                        }
                        childIdsByFolder.put(folderId, subfolderNames.keySet());
                        for (Map.Entry entry : (Set<Map.Entry>) subfolderNames.entrySet()) {
                            // A sub-folder name from a folderList is only a fallback: the first
                            // listing wins among folderLists.
                            folderNames.putIfAbsent((String) entry.getKey(), (String) entry.getValue());
                        }
                        String name = JsonUtils.getString(folder, "name");
                        if (p9n.O3(name)) {
                            name = null;
                        }
                        if (name != null) {
                            // A folder's own non-blank "name" overrides any name given for it in a
                            // parent's folderList.
                            folderNames.put(folderId, name);
                        }
                        // Folders named by dir items are recorded so root detection and
                        // expandFolder can tell they already have a parent.
                        for (JSONObject item : JsonUtils.toObjectList(folder.optJSONArray("items"))) {
                            String dirId = dirId(item);
                            if (dirId != null) {
                                childFolderIds.add(dirId);
                            }
                        }
                    }
                    Set visited = new LinkedHashSet<>();
                    // The expander is stored in a holder that the lambda itself captures, letting
                    // expandFolder reach folderNode and back for recursion; it must be set before
                    // any folderNode or expansion call below.
                    o7j.h contentsRef = new o7j.h<>();
                    contentsRef.X = (z1a<String, Set, List>) (folderKey, path) -> expandFolder(visited, folderById, childIdsByFolder, folders, contentsRef,
                            folderNames, childFolderIds, folderKey, path);
                    ArrayList topLevel = new ArrayList<>();
                    Iterator folderIterator = folders.iterator();
                    while (folderIterator.hasNext()) {
                        Object folder = folderIterator.next();
                        // Folders whose father is "-1" are the declared roots.
                        if (dyb.g(JsonUtils.getString((JSONObject) folder, "father"), "-1")) {
                            topLevel.add(folder);
                        }
                    }
                    ArrayList roots;
                    // With no declared roots, a folder counts as a root when no dir item names it
                    // and its father is not a known folder id.
                    if (topLevel.isEmpty()) {
                        roots = new ArrayList<>();
                        for (Object folder : folders) {
                            JSONObject folderObject = (JSONObject) folder;
                            if (!childFolderIds.contains(JsonUtils.getString(folderObject, "id")) && !folderById.containsKey(JsonUtils.getString(folderObject, "father"))) {
                                roots.add(folder);
                            }
                        }
                    } else {
                        roots = topLevel;
                    }
                    ArrayList tree = new ArrayList<>();
                    int size = roots.size();
                    int i = 0;
                    while (i < size) {
                        JSONObject folder = (JSONObject) roots.get(i);
                        i++;
                        Object value = contentsRef.X;
                        z1a contents;
                        if (value == null) {
                            dyb.S("contents");
                            contents = null;
                        } else {
                            contents = (z1a) value;
                        }
                        String id = JsonUtils.getString(folder, "id");
                        if (p9n.O3(id)) {
                            id = "0";
                        }
                        // A root contributes its contents, not a node for itself, and its
                        // expansion starts with the path from obl.k().
                        qw3.t0(tree, (Iterable) contents.f0(id, obl.k()));
                    }
                    // Without declared roots, any folder still unexpanded, for example one inside
                    // a loop of fathers, is added as its own top-level node so no folder is lost.
                    if (topLevel.isEmpty()) {
                        Iterator remaining = folders.iterator();
                        while (remaining.hasNext()) {
                            String id = JsonUtils.getString((JSONObject) remaining.next(), "id");
                            if (p9n.O3(id)) {
                                id = "0";
                            }
                            if (!visited.contains(id)) {
                                FavoriteNode node = folderNode(visited, contentsRef, folderNames, id, obl.k());
                                if (node != null) {
                                    tree.add(node);
                                }
                            }
                        }
                    }
                    for (JSONObject folder : (List<JSONObject>) folders) {
                        String id = JsonUtils.getString(folder, "id");
                        if (p9n.O3(id)) {
                            id = "0";
                        }
                        // Boards are collected only from folders that were expanded into the tree,
                        // in favBoards order.
                        if (visited.contains(id)) {
                            for (JSONObject item : JsonUtils.toObjectList(folder.optJSONArray("items"))) {
                                if (!j9n.c2(JsonUtils.getString(item, "type"), "dir", true) && !isGroupItem(item)) {
                                    JSONObject bid = item.optJSONObject("bid");
                                    if (bid != null) {
                                        Board entry = NewsmthJsonParser.INSTANCE.parseBoard(bid);
                                        if (!p9n.O3(entry.getId())) {
                                            // A board listed in several folders is kept once,
                                            // tagged with the first folder id it was seen in.
                                            if (seenBoardIds.add(entry.getId())) {
                                                boards.add(new FavoriteItem(entry, id));
                                            }
                                            continue;
                                        }
                                        // One board item without a usable id or bid fails the
                                        // whole parse, not just that item.
                                        ErrorReporter.report(null, "收藏版面缺少 ID");
                                        return null;
                                    }
                                    ErrorReporter.report(null, "收藏版面缺少 bid");
                                    return null;
                                }
                            }
                        }
                    }
                    // boards also includes boards that the tree shows inside group nodes, since
                    // only the item's own group flag is checked here.
                    return new FavoriteResult(boards, tree);
                }
            }
            ErrorReporter.report(null, "收藏版面缺少 favBoards");
            return null;
        }
        ErrorReporter.report(null, "收藏版面格式异常");
        return null;
    }

    // Depth-first flattening; children are only listed for expanded folders.
    public final List<FlatNode> flatten(List<FavoriteNode> roots, Set<String> expandedKeys) {
        roots.getClass();
        expandedKeys.getClass();
        // Roots are sorted folders-first before being seeded as depth-0 entries.
        Iterable reversed = rw3.c1(foldersFirst(roots));
        Collection entries = new ArrayList<>(mw3.d0(reversed, 10));
        for (FavoriteNode node : (Iterable<FavoriteNode>) reversed) {
            entries.add(new FlatNode(node, 0));
        }
        jp0 stack = new jp0<>(entries);
        ArrayList<FlatNode> result = new ArrayList<>();
        while (!stack.isEmpty()) {
            // Entries are taken from the end; each taken entry is emitted before its children.
            FlatNode entry = (FlatNode) stack.removeLast();
            result.add(entry);
            // Children of an expanded folder are pushed with depth + 1, so they are emitted before
            // the folder's later siblings; collapsed folders contribute only their own row.
            if (entry.getNode().isFolder() && expandedKeys.contains(entry.getNode().getKey())) {
                for (FavoriteNode child : rw3.c1(foldersFirst(entry.getNode().getChildren()))) {
                    stack.addLast(new FlatNode(child, entry.getDepth() + 1));
                }
            }
        }
        return result;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave without being declared; the
        // RuntimeException return type only allows callers to write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}

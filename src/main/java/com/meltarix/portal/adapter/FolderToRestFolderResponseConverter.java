package com.meltarix.portal.adapter;

import com.meltarix.portal.android.mail.mailsync.data.Folders;
import com.meltarix.portal.helper.FolderHelper;
import com.meltarix.portal.network.responses.RestFolderResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Turns the folder tree of the mail sync response into the flat folder list the folder table is
 * built from. A folder's full name is its parent's full name and its own name joined by "/".
 */
public class FolderToRestFolderResponseConverter {

    @Inject
    public FolderToRestFolderResponseConverter() {
    }

    /**
     * Parents come before their subfolders. Virtual folders and folders without an identifier are
     * left out, together with their subfolders.
     */
    public List<RestFolderResponse> convertToFlatMap(List<Folders> folders) {
        List<RestFolderResponse> flatList = new ArrayList<>();
        addFolders(folders, null, flatList);
        return flatList;
    }

    private void addFolders(List<Folders> folders, String parentFullName, List<RestFolderResponse> flatList) {
        if (folders == null) {
            return;
        }
        for (Folders folder : folders) {
            if (folder.getAttribute().getVirtual() || folder.getFolderIdentifier() == null) {
                continue;
            }
            String fullName = parentFullName == null
                    ? folder.getAttribute().getFolderName()
                    : parentFullName + FolderHelper.PATH_SEPARATOR + folder.getAttribute().getFolderName();
            flatList.add(convert(folder, fullName));
            addFolders(folder.getSubFolders(), fullName, flatList);
        }
    }

    private RestFolderResponse convert(Folders folder, String fullName) {
        RestFolderResponse.FolderAttribute attribute = new RestFolderResponse.FolderAttribute();
        attribute.setFolderName(folder.getAttribute().getFolderName());
        attribute.setFolderFullname(fullName);
        attribute.setFolderType(folder.getAttribute().getFolderType());
        attribute.setExpireDays(folder.getAttribute().getExpireDays());
        attribute.setSystemFolder(FolderHelper.getFolderTypeFromRestFolderType(folder.getAttribute().getFolderType()) != 7);

        RestFolderResponse.FolderQuota quota = new RestFolderResponse.FolderQuota();
        quota.setUnreadMessages(folder.getQuota().getUnreadMessages());
        quota.setTotalMessages(folder.getQuota().getTotalMessages());

        RestFolderResponse response = new RestFolderResponse();
        response.setFolderIdentifier(folder.getFolderIdentifier());
        response.setAttribute(attribute);
        response.setQuota(quota);
        return response;
    }
}
